// Stand-in for CameraX's ImageCapture use case (camera-core, not served here): built and bound,
// it takes no pictures.
package androidx.camera.core;

public final class ImageCapture extends UseCase {
    private ImageCapture() {
    }

    public static final class Builder {
        public ImageCapture build() {
            return new ImageCapture();
        }
    }
}
