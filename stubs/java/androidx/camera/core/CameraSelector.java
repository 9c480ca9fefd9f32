// Stand-in for CameraX's CameraSelector (camera-core, not served here): only the front-camera
// selector the app asks for.
package androidx.camera.core;

public final class CameraSelector {
    public static final CameraSelector DEFAULT_FRONT_CAMERA = new CameraSelector();

    private CameraSelector() {
    }
}
