/*
 * Sets up camera state for a PreviewView and a LifecycleOwner. The constructor starts or reuses
 * the process-wide CameraX initialisation and derives cameraFuture from it. It also creates a
 * single-thread scheduled executor that is shut down on ON_DESTROY. CameraBindTask later reads
 * cameraFuture, previewView and lifecycleOwner and fills in imageCapture and camera, which stay
 * null until that binding has run.
 */
package app.core;

import app.callbacks.DispatchingCallback;
import app.libraries.CallbackDispatcher;
import app.work.DatabaseOpenHelperFactory;

import camera.CameraX;
import camera.ImageCapture;

import cameraprovider.CameraProvider;
import cameraprovider.LifecycleCamera;

import futureutils.FutureValues;
import futureutils.PendingFuture;

import futures.CameraXFuture;

import helpers.FutureAdapter;

import android.content.Context;

import androidx.camera.view.PreviewView;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.internal.Intrinsics;

import executors.DirectExecutor;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import preview.ScaleType;

import util.CameraExecutors;

public final class CameraPreview {
    public ImageCapture imageCapture;
    public LifecycleCamera camera;
    public final Context context;
    public final PreviewView previewView;
    public final LifecycleOwner lifecycleOwner;
    /**
     * Completes with the CameraProvider once CameraX initialisation finishes; CameraBindTask casts
     * its value to CameraProvider.
     */
    public final PendingFuture cameraFuture;
    public final ScheduledExecutorService executor;

    public CameraPreview(Context context, PreviewView previewView, LifecycleOwner lifeCycleOwner) {
        Intrinsics.checkNotNullParameter(previewView, "previewView");
        Intrinsics.checkNotNullParameter(lifeCycleOwner, "lifeCycleOwner");
        this.context = context;
        this.previewView = previewView;
        this.lifecycleOwner = lifeCycleOwner;
        // FILL_CENTER scales the preview to fill the view and crops whatever overflows.
        previewView.setScaleType(ScaleType.FILL_CENTER);
        CameraProvider provider = CameraProvider.INSTANCE;
        Object lock;
        lock = provider.lock;
        CameraXFuture initFuture;
        // Checking and setting initFuture under the provider's lock means concurrent constructors
        // share one CameraX initialisation instead of starting two.
        synchronized (lock) {
            initFuture = provider.initFuture;
            if (initFuture == null) {
                CameraX cameraX = new CameraX(context);
                initFuture = FutureAdapter.getFuture(new DispatchingCallback(provider, 10, cameraX));
                provider.initFuture = initFuture;
            }
        }
        DatabaseOpenHelperFactory factory = new DatabaseOpenHelperFactory(context);
        DirectExecutor directExecutor = CameraExecutors.directExecutor();
        // The direct executor runs the transform on whichever thread completes initFuture.
        this.cameraFuture = FutureValues.transform(initFuture, new CallbackDispatcher(21, factory), directExecutor);
        ScheduledExecutorService scheduledExecutorServiceNewSingleThreadScheduledExecutor = Executors.newSingleThreadScheduledExecutor();
        Intrinsics.checkNotNullExpressionValue(scheduledExecutorServiceNewSingleThreadScheduledExecutor, "newSingleThreadScheduledExecutor(...)");
        this.executor = scheduledExecutorServiceNewSingleThreadScheduledExecutor;
        // The capture thread ends together with lifeCycleOwner.
        lifeCycleOwner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            // Only ON_DESTROY matters; shutdown lets submitted tasks finish but accepts no new
            // ones.
            if (event == Lifecycle.Event.ON_DESTROY) scheduledExecutorServiceNewSingleThreadScheduledExecutor.shutdown();
        });
    }
}
