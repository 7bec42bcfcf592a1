/*
 * Binds a camera preview and an image-capture use case for a CameraPreview, in two steps chosen by
 * kind. Kind 0 waits: it registers a kind 1 task as a listener on the host's cameraFuture, run on
 * the main executor. Kind 1 builds both use cases, sized and rotated to the PreviewView, and puts
 * the CameraX coordinator in single-camera mode. It then binds them to the host's lifecycle owner
 * and connects the preview to the view's surface. The bound camera and the capture use case are
 * written back to the host.
 */
package app.core;

import camera.CameraSelector;
import camera.CameraX;
import camera.ImageCapture;
import camera.ImageCaptureBuilder;
import camera.Preview;
import camera.PreviewBuilder;
import camera.UseCase;

import camera2.CameraFactoryImpl;

import cameraprovider.CameraProvider;

import android.util.Size;

import androidx.camera.core.impl.A_2;
import androidx.camera.core.impl.M_2;
import androidx.camera.core.impl.O_2;
import androidx.camera.core.impl.S_2;
import androidx.camera.core.impl.X_2;
import androidx.camera.core.impl.Z_2;
import androidx.camera.core.impl.b0_2;
import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.internal.Intrinsics;

import androidx.core.content.ContextCompat;

import coordination.CameraCoordinator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;

import com.tormera.ui_utils.extension.ViewVisibilityKt;

public final class CameraBindTask implements Runnable {
    // 0: waits for the camera provider, otherwise: binds the use cases
    public final int kind;
    public final CameraPreview cameraPreview;

    public CameraBindTask(CameraPreview cameraPreview, int i) {
        this.kind = i;
        this.cameraPreview = cameraPreview;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                {
                    CameraPreview host = cameraPreview;
                    Intrinsics.checkNotNullParameter(host, "this$0");
                    // The listener runs only after the future completes, so the get() below
                    // returns without blocking; the main executor keeps view access on the UI
                    // thread.
                    host.cameraFuture.addListener(new CameraBindTask(host, 1), ContextCompat.getMainExecutor(host.context));
                    return;
                }
            default:
                {
                    CameraPreview host = cameraPreview;
                    Intrinsics.checkNotNullParameter(host, "this$0");
                    PreviewBuilder previewBuilder = new PreviewBuilder(1);
                    // The target size is the view's current pixel size: a 1080 by 1920 view gives
                    // Size(1080, 1920), and a view not yet laid out gives 0 by 0.
                    Size size = new Size(ViewVisibilityKt.box(host.previewView.getWidth()).intValue(), ViewVisibilityKt.box(host.previewView.getHeight()).intValue());
                    androidx.camera.core.impl.c_2 resolutionOption = O_2.O;
                    previewBuilder.mutableConfig.o(resolutionOption, size);
                    // getDisplay() is null while the view is detached, so this step requires an
                    // attached PreviewView.
                    int rotation = host.previewView.getDisplay().getRotation();
                    androidx.camera.core.impl.c_2 rotationOption = O_2.J;
                    Integer integer = rotation;
                    X_2 previewConfigBundle = previewBuilder.mutableConfig;
                    previewConfigBundle.o(rotationOption, integer);
                    previewConfigBundle.o(O_2.K, rotation);
                    b0_2 previewConfig = new b0_2(Z_2.j(previewBuilder.mutableConfig));
                    O_2.A(previewConfig);
                    Preview previewUseCase = new Preview(previewConfig);
                    // The surface provider executor is set to the default before
                    // setSurfaceProvider is called at the end.
                    previewUseCase.surfaceProviderExecutor = Preview.DEFAULT_SURFACE_PROVIDER_EXECUTOR;
                    ImageCaptureBuilder captureBuilder = new ImageCaptureBuilder(0);
                    androidx.camera.core.impl.c_2 captureModeOption = M_2.b;
                    Integer integer1 = 0;
                    // The capture use case reuses the preview's size and rotation option keys and
                    // values.
                    captureBuilder.mutableConfig.o(captureModeOption, integer1);
                    Size size1 = new Size(ViewVisibilityKt.box(host.previewView.getWidth()).intValue(), ViewVisibilityKt.box(host.previewView.getHeight()).intValue());
                    captureBuilder.mutableConfig.o(resolutionOption, size1);
                    Integer integer2 = host.previewView.getDisplay().getRotation();
                    captureBuilder.mutableConfig.o(rotationOption, integer2);
                    host.imageCapture = captureBuilder.build();
                    CameraProvider provider = (CameraProvider) host.cameraFuture.get();
                    LinkedHashSet set = new LinkedHashSet<>();
                    set.add(new S_2(1));
                    CameraSelector selector = new CameraSelector();
                    selector.cameraFilters = set;
                    LifecycleOwner owner = host.lifecycleOwner;
                    ImageCapture imageCapture = host.imageCapture;
                    // imageCapture was just assigned from build(), so this branch fires only if
                    // build() returned null.
                    if (imageCapture == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("imageCapture");
                        throw null;
                    }
                    UseCase[] useCases = {previewUseCase, imageCapture};
                    CameraX cameraX = provider.cameraX;
                    // A coordinator in mode 2 rejects single-camera binding with
                    // UnsupportedOperationException; a null cameraFactory means CameraX has not
                    // finished initialising.
                    if (cameraX != null) {
                        CameraFactoryImpl factory = cameraX.cameraFactory;
                        if (factory == null) {
                            throw new IllegalStateException("CameraX not initialized yet.");
                        }
                        if (((CameraCoordinator) factory.cameraCoordinator).operatingMode == 2) {
                            throw new UnsupportedOperationException("bindToLifecycle for single camera is not supported in concurrent camera mode, call unbindAll() first");
                        }
                    }
                    // Switches the camera coordinator to single camera mode.
                    if (cameraX != null) {
                        CameraFactoryImpl factory = cameraX.cameraFactory;
                        if (factory == null) {
                            throw new IllegalStateException("CameraX not initialized yet.");
                        }
                        CameraCoordinator coordinator = (CameraCoordinator) factory.cameraCoordinator;
                        // Each registered mode listener is updated under its own lock before the
                        // mode changes, and the call inside runs only when leaving mode 2.
                        if (1 != coordinator.operatingMode) {
                            for (A_2 listener : (ArrayList<A_2>) coordinator.modeListeners) {
                                int previousMode = coordinator.operatingMode;
                                Object lock;
                                lock = listener.b;
                                synchronized (lock) {
                                    listener.c = 1;
                                    if (previousMode == 2) {
                                        listener.b();
                                    }
                                }
                            }
                        }
                        // Leaving mode 2 also empties the list of active camera infos.
                        if (coordinator.operatingMode == 2) {
                            ((ArrayList) coordinator.activeCameraInfos).clear();
                        }
                        coordinator.operatingMode = 1;
                    }
                    // No effects are bound, and the returned camera is stored on the host.
                    host.camera = provider.bindToLifecycle(owner, selector, Collections.emptyList(), useCases);
                    // The surface provider is attached only after binding, once the preview use
                    // case is bound to a camera.
                    previewUseCase.setSurfaceProvider(host.previewView.getSurfaceProvider());
                    return;
                }
        }
    }
}
