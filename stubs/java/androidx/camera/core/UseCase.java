// Stand-in for CameraX's UseCase (camera-core, not served here): the base of Preview and
// ImageCapture, so both can be passed to ProcessCameraProvider.bindToLifecycle.
package androidx.camera.core;

public abstract class UseCase {
}
