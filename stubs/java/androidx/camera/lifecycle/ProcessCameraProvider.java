// Stand-in for CameraX's ProcessCameraProvider (camera-lifecycle, not served here): getInstance
// hands back an already completed future, and use cases bind to a lifecycle without a camera,
// so no frame ever arrives.
package androidx.camera.lifecycle;

import android.content.Context;

import androidx.camera.core.CameraSelector;
import androidx.camera.core.UseCase;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class ProcessCameraProvider {
    private static final ProcessCameraProvider INSTANCE = new ProcessCameraProvider();

    private final List<UseCase> boundUseCases = new ArrayList<>();

    private ProcessCameraProvider() {
    }

    public static ListenableFuture<ProcessCameraProvider> getInstance(Context context) {
        return CallbackToFutureAdapter.getFuture(completer -> completer.set(INSTANCE));
    }

    /**
     * Only records the use cases; the real one returns a Camera and throws
     * IllegalArgumentException when the selector finds no camera.
     */
    public void bindToLifecycle(LifecycleOwner lifecycleOwner, CameraSelector cameraSelector,
            UseCase... useCases) {
        boundUseCases.addAll(Arrays.asList(useCases));
    }

    public void unbindAll() {
        boundUseCases.clear();
    }
}
