/*
 * Packs many unrelated deferred actions into one Runnable type. Each instance carries a type
 * number, a payload and an argument, and run() switches on the number, casts both objects to that
 * case's types and performs one action. The cases cover work-future cancellation and forwarding,
 * camera capture, GL surface setup, preview surface bookkeeping, view animations and several
 * library callbacks. Capture cases chain: case 6 posts case 7 or 8 to the main thread, and case 7
 * posts case 10 to the capture target's executor. If the payload and argument do not match the
 * number, run() fails with ClassCastException.
 */
package app.work;

import camera.CameraObserver;
import camera.CaptureError;
import camera.CapturedImage;
import camera.OutputEvent;
import camera.SurfaceRequestHandle;
import camera.SurfaceSink;

import capture.CaptureProcessor;
import capture.CaptureQueue;
import capture.CaptureTarget;
import capture.CaptureTracker;
import capture.PendingCapture;
import capture.PipelineTask;
import capture.ProcessingInput;

import helpers.MainExecutors;
import helpers.Threads;

import crash.CrashReporter;

import futures.DeferredValue;

import android.app.job.JobParameters;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.media.Image;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;
import android.view.View;

import androidx.camera.core.impl.DeferrableSurface;
import androidx.camera.core.impl.P_2;
import androidx.camera.view.PreviewView;
import androidx.profileinstaller.ProfileInstallerInitializer;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import com.emarsys.core.activity.ActivityLifecycleAction;
import com.emarsys.core.activity.ActivityLifecycleActionRegistry;
import com.emarsys.core.handler.ConcurrentHandlerHolder;
import com.emarsys.core.request.RequestManager;
import com.emarsys.core.request.model.RequestModel;
import com.emarsys.core.shard.ShardModel;
import com.emarsys.core.worker.DefaultWorker;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.weldavik.app.databinding.ViewBadgesProgressBinding;
import com.weldavik.app.model.badges.Badge;
import com.weldavik.app.view.general.queue.QueueFragment;
import com.weldavik.app.widget.AnimatedBackgroundView;

import constraints.ConstraintTags;
import consumers.Receiver;
import continuations.Continuable;
import coroutines.SuspendedCall;
import dispatch.ErrorDelivery;
import effects.GlRenderer;
import effects.GlSurfaceProcessor;
import effects.OutputSurface;
import effects.SnapshotRequest;
import effects.SurfaceLink;
import effects.SurfaceReleaser;
import executor.SerialExecutor;
import listeners.StateListener;
import logging.CameraLog;
import login.LoginEventLogger;
import observers.StateObserver;
import preview.SurfaceViewHost;
import profile.AsyncHandlers;
import profile.InstallerTask;
import app.core.CameraPreview;
import app.happenings.detail.Dispatcher;
import settable.Cancelled;
import settable.ResultFuture;
import app.feature.receipts.MultiHolder;
import timing.TokenTimer;
import trackers.StateTracker;
import workcore.RetryResult;
import workutils.ForegroundTask;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Random;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicReference;

public final class DispatchRunnable implements Runnable {
    /**
     * Picks the branch of run(); values 0 to 28 have their own case.
     */
    public final int taskType;
    /**
     * First object of the pair; the type it must have depends on taskType.
     */
    public final Object payload;
    public final Object argument;

    /**
     * The parameter order differs from the field order: payload comes first, then the type. So new
     * DispatchRunnable(x, 7, y) is type 7 with payload x and argument y.
     */
    public DispatchRunnable(Object obj, int i, Object obj2) {
        this.taskType = i;
        this.payload = obj;
        this.argument = obj2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Any number outside 0 to 28 falls to the default branch, which treats the pair as a
        // deferrable surface and a stack-trace string.
        switch (taskType) {
            case 0:
                WorkRunner workRunner = (WorkRunner) payload;
                Future pendingFuture = (DeferredValue) argument;
                // The pending future is cancelled with interruption only when the runner's result
                // already holds a Cancelled value; otherwise this task does nothing.
                if (workRunner.result.value instanceof Cancelled) {
                    pendingFuture.cancel(true);
                }
                return;
            case 1:
                TokenTimer tokenTimer = (TokenTimer) payload;
                checks.NullChecks.checkParameter(tokenTimer, "this$0");
                RunToken runToken = (RunToken) argument;
                checks.NullChecks.checkParameter(runToken, "$token");
                ((MultiHolder) tokenTimer.launcher).stopWork(runToken, 3);
                return;
            case 2:
                StateObserver stateObserver = (StateObserver) payload;
                // On a null observer, getClass() throws NullPointerException before the observer
                // is handed on.
                stateObserver.getClass();
                ((P_2) argument).g(stateObserver);
                return;
            case 3:
                CameraObserver cameraObserver = (CameraObserver) payload;
                cameraObserver.getClass();
                ((P_2) argument).g(cameraObserver);
                return;
            case 4:
                ((SurfaceSink) payload).onSurfaceRequested((SurfaceRequestHandle) argument);
                return;
            case 5:
                ViewBadgesProgressBinding viewBadgesProgressBinding = (ViewBadgesProgressBinding) payload;
                checks.NullChecks.checkParameter(viewBadgesProgressBinding, "$this_with");
                Badge badge = (Badge) argument;
                checks.NullChecks.checkParameter(badge, "$this_content");
                Integer current = badge.getCurrent();
                int targetValue = 0;
                // A missing count becomes 0. For example, current 3 with no target sets progress 3
                // of 0.
                int currentValue = current != null ? current.intValue() : 0;
                Integer target = badge.getTarget();
                if (target != null) {
                    targetValue = target.intValue();
                }
                viewBadgesProgressBinding.progressView.setProgress(currentValue, targetValue);
                return;
            case 6:
                CaptureProcessor captureProcessor = (CaptureProcessor) payload;
                captureProcessor.getClass();
                ProcessingInput processingInput = (ProcessingInput) argument;
                PendingCapture pendingCapture = processingInput.request;
                // Processing runs on whatever thread runs this task. The outcome goes back to the
                // main thread as case 7 with the image or case 8 with an error. Each of the three
                // caught kinds posts exactly one reply, while other Errors propagate from here.
                try {
                    pendingCapture.getClass();
                    CapturedImage processedImage = captureProcessor.process(processingInput);
                    MainExecutors.mainThread().execute(new DispatchRunnable(pendingCapture, 7, processedImage));
                    return;
                } catch (CaptureError e) {
                    MainExecutors.mainThread().execute(new DispatchRunnable(pendingCapture, 8, e));
                    return;
                } catch (OutOfMemoryError e2) {
                    // OutOfMemoryError and RuntimeException are wrapped in a CaptureError with
                    // their own message, so case 8 only ever receives CaptureError.
                    MainExecutors.mainThread().execute(new DispatchRunnable(pendingCapture, 8, new CaptureError("Processing failed due to low memory.", e2)));
                    return;
                } catch (RuntimeException e3) {
                    MainExecutors.mainThread().execute(new DispatchRunnable(pendingCapture, 8, new CaptureError("Processing failed.", e3)));
                    return;
                }
            case 7:
                CaptureTracker captureTracker = ((PendingCapture) payload).tracker;
                captureTracker.getClass();
                Threads.checkMainThread();
                // A tracker that was aborted drops the result silently, and it is not marked
                // complete.
                if (captureTracker.aborted) {
                    return;
                }
                com.bumptech.glide.d_2.f("onImageCaptured() must be called before onFinalResult()", captureTracker.captureState.future.isDone());
                // Completion is marked on the main thread before the image moves to the target's
                // executor, where case 10 decodes it.
                captureTracker.markComplete();
                CaptureTarget captureTarget = captureTracker.target;
                captureTarget.getClass();
                DispatchRunnable resultDelivery = new DispatchRunnable(captureTarget, 10, (CapturedImage) argument);
                captureTarget.executor.execute(resultDelivery);
                return;
            case 8:
                // This mirrors case 7, but it delivers a CaptureError through ErrorDelivery
                // instead of an image.
                CaptureTracker failedTracker = ((PendingCapture) payload).tracker;
                failedTracker.getClass();
                Threads.checkMainThread();
                if (failedTracker.aborted) {
                    return;
                }
                com.bumptech.glide.d_2.f("onImageCaptured() must be called before onFinalResult()", failedTracker.captureState.future.isDone());
                failedTracker.markComplete();
                Threads.checkMainThread();
                CaptureTarget failedTarget = failedTracker.target;
                failedTarget.getClass();
                ErrorDelivery errorDelivery = new ErrorDelivery(failedTarget, (CaptureError) argument);
                failedTarget.executor.execute(errorDelivery);
                return;
            case 9:
                ((CaptureQueue) payload).pending.remove((CaptureTracker) argument);
                return;
            case 10:
                MultiHolder multiHolder = ((CaptureTarget) payload).callback;
                Objects.requireNonNull(multiHolder);
                CapturedImage capturedImage = (CapturedImage) argument;
                Objects.requireNonNull(capturedImage);
                Image image = capturedImage.getImage();
                // With no image, the captured image is closed and the continuation resumes with null.
                if (image != null) {
                    ((CameraPreview) multiHolder.target).getClass();
                    // Only plane 0 is read. The array is sized by capacity rather than by the
                    // remaining bytes, so the buffer is rewound first to read from position 0.
                    ByteBuffer buffer = image.getPlanes()[0].getBuffer();
                    ((Buffer) buffer).rewind();
                    byte[] bytes = new byte[buffer.capacity()];
                    buffer.get(bytes);
                    // BitmapFactory decodes encoded image data, so the plane must hold a
                    // compressed image rather than raw pixels.
                    Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                    checks.NullChecks.checkExpression(bitmap, "decodeByteArray(...)");
                    capturedImage.close();
                    float rotationDegrees = capturedImage.getInfo().getRotationDegrees();
                    // A nonzero rotation builds a rotated, filtered copy. For example, 90 degrees
                    // turns a 640x480 bitmap into 480x640. At 0 the decoded bitmap is passed on
                    // unchanged.
                    if (rotationDegrees != 0.0f) {
                        Matrix matrix = new Matrix();
                        matrix.postRotate(rotationDegrees);
                        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                        checks.NullChecks.checkExpression(bitmap, "createBitmap(...)");
                    }
                    ((SuspendedCall) ((Continuable) multiHolder.payload)).resumeWith(bitmap);
                    return;
                }
                capturedImage.close();
                ((SuspendedCall) ((Continuable) multiHolder.payload)).resumeWith(null);
                return;
            case 11:
                List listenersList = (List) payload;
                checks.NullChecks.checkParameter(listenersList, "$listenersList");
                StateTracker stateTracker = (StateTracker) argument;
                checks.NullChecks.checkParameter(stateTracker, "this$0");
                Iterator it = listenersList.iterator();
                while (it.hasNext()) {
                    ((StateListener) it.next()).onStateChanged(stateTracker.currentState);
                }
                return;
            case 12:
                QueueFragment queueFragment = (QueueFragment) payload;
                checks.NullChecks.checkParameter(queueFragment, "this$0");
                View view = (View) argument;
                checks.NullChecks.checkParameter(view, "$this_rotate");
                // This rotates the view half a turn after a 500 ms delay. A fresh case-12 task is
                // its end action, so each finished half turn starts the next one.
                view.animate().rotationBy(180.0f).setStartDelay(500L).withEndAction(new DispatchRunnable(queueFragment, 12, view));
                return;
            case 13:
                ForegroundTask foregroundTask = (ForegroundTask) payload;
                ResultFuture foregroundFuture = (ResultFuture) argument;
                // The foreground future follows the worker's async foreground info unless the
                // task's own future was already cancelled, in which case it is cancelled too.
                if (!(foregroundTask.future.value instanceof Cancelled)) {
                    foregroundFuture.setFuture(foregroundTask.worker.getForegroundInfoAsync());
                    return;
                } else {
                    foregroundFuture.cancel(true);
                    return;
                }
            case 14:
                LoginEventLogger loginEventLogger = (LoginEventLogger) payload;
                Bundle bundle = (Bundle) argument;
                // The task is skipped once the crash reporter flags the logger class. Any
                // throwable from logging goes to the reporter instead of propagating.
                if (CrashReporter.isCrashing(LoginEventLogger.class)) {
                    return;
                }
                try {
                    checks.NullChecks.checkParameter(loginEventLogger, "this$0");
                    checks.NullChecks.checkParameter(bundle, "$bundle");
                    // Logs a login heartbeat event with the given bundle.
                    loginEventLogger.eventsLogger.logEvent(bundle, "fb_mobile_login_heartbeat");
                    return;
                } catch (Throwable th) {
                    CrashReporter.handleThrowable(LoginEventLogger.class, th);
                    return;
                }
            case 15:
                GlSurfaceProcessor surfaceProcessor = (GlSurfaceProcessor) payload;
                OutputSurface outputSurface = (OutputSurface) argument;
                SerialExecutor processorExecutor = surfaceProcessor.executor;
                PipelineTask pipelineTask = new PipelineTask(surfaceProcessor, 2, outputSurface);
                boolean closeRequested;
                // The executor and listener are installed under the surface's lock, and the close
                // flag is read in the same block. A close requested before this registration is
                // therefore still carried out below, outside the lock.
                synchronized (outputSurface.lock) {
                    outputSurface.executor = processorExecutor;
                    outputSurface.eventListener = pipelineTask;
                    closeRequested = outputSurface.closeRequested;
                }
                if (closeRequested) {
                    outputSurface.requestClose();
                }
                Surface surface = outputSurface.surface;
                GlRenderer glRenderer = surfaceProcessor.renderer;
                // The renderer must be initialized and called on its GL thread before its surface
                // map is touched.
                glRenderer.checkInitialized(true);
                glRenderer.checkGlThread();
                HashMap map = glRenderer.outputSurfaceMap;
                // A surface new to the renderer is mapped to NO_OUTPUT_SURFACE. An existing entry
                // is left unchanged, so registering the same surface twice keeps its first value.
                if (!map.containsKey(surface)) {
                    map.put(surface, GlRenderer.NO_OUTPUT_SURFACE);
                }
                surfaceProcessor.outputSurfaces.put(outputSurface, surface);
                return;
            case 16:
                ((GlSurfaceProcessor) payload).pendingSnapshots.add((SnapshotRequest) argument);
                return;
            case 17:
                GlSurfaceProcessor inputProcessor = (GlSurfaceProcessor) payload;
                // The input count is raised before the surface is built and provided.
                inputProcessor.inputSurfaceCount++;
                GlRenderer inputRenderer = inputProcessor.renderer;
                inputRenderer.checkInitialized(true);
                inputRenderer.checkGlThread();
                // The texture is backed by the renderer's texture name and sized to the requested
                // resolution, so producers write frames at that size.
                SurfaceTexture surfaceTexture = new SurfaceTexture(inputRenderer.textureName);
                SurfaceRequestHandle surfaceRequest = (SurfaceRequestHandle) argument;
                surfaceTexture.setDefaultBufferSize(surfaceRequest.resolution.getWidth(), surfaceRequest.resolution.getHeight());
                Surface inputSurface = new Surface(surfaceTexture);
                SurfaceReleaser surfaceReleaser = new SurfaceReleaser(inputProcessor, surfaceTexture, inputSurface);
                // The releaser gets both the texture and the surface so it can free them when the
                // consumer is done. The processor only starts receiving frames after the surface
                // is provided, through its own handler.
                surfaceRequest.provideSurface(inputSurface, inputProcessor.executor, surfaceReleaser);
                surfaceTexture.setOnFrameAvailableListener(inputProcessor, inputProcessor.handler);
                return;
            case 18:
                OutputSurface closedSurface = (OutputSurface) payload;
                closedSurface.getClass();
                ((Receiver) ((AtomicReference) argument).get()).accept(new OutputEvent(closedSurface));
                return;
            case 19:
                ConstraintTrackingWorker constraintTrackingWorker = (ConstraintTrackingWorker) payload;
                DeferredValue deferredValue = (DeferredValue) argument;
                checks.NullChecks.checkParameter(constraintTrackingWorker, "this$0");
                checks.NullChecks.checkParameter(deferredValue, "$innerFuture");
                // Inside a block synchronized on the worker's b field: when c is true, the d
                // future is set to a RetryResult; otherwise d follows the inner future.
                synchronized (constraintTrackingWorker.b) {
                    if (constraintTrackingWorker.c) {
                        ResultFuture workerFuture = constraintTrackingWorker.d;
                        checks.NullChecks.checkExpression(workerFuture, "future");
                        String str = ConstraintTags.TAG;
                        workerFuture.set(new RetryResult());
                    } else {
                        constraintTrackingWorker.d.setFuture(deferredValue);
                    }
                }
                return;
            case 20:
                ((PreviewView) ((Dispatcher) payload).target).k.b((SurfaceRequestHandle) argument);
                return;
            case 21:
                SurfaceViewHost surfaceViewHost = (SurfaceViewHost) payload;
                SurfaceRequestHandle currentRequest = surfaceViewHost.surfaceRequest;
                // The request and the pending surface are cleared only when the argument is the
                // same instance the host still holds, so a stale release leaves a newer request in
                // place.
                if (currentRequest != null && currentRequest == ((SurfaceRequestHandle) argument)) {
                    surfaceViewHost.surfaceRequest = null;
                    surfaceViewHost.pendingSurface = null;
                }
                SurfaceLink surfaceLink = surfaceViewHost.link;
                // An existing link is closed and dropped whether or not the request matched.
                if (surfaceLink != null) {
                    surfaceLink.close();
                    surfaceViewHost.link = null;
                    return;
                }
                return;
            case 22:
                ActivityLifecycleActionRegistry.b((ActivityLifecycleActionRegistry) payload, (ActivityLifecycleAction) argument);
                return;
            case 23:
                int i = AnimatedBackgroundView.DEFAULT_VALUE;
                AnimatedBackgroundView animatedBackgroundView = (AnimatedBackgroundView) payload;
                checks.NullChecks.checkParameter(animatedBackgroundView, "this$0");
                View view2 = (View) argument;
                checks.NullChecks.checkParameter(view2, "$this_translate");
                // Delegates to animateCircle once both the view and its owner are checked
                // non-null.
                animatedBackgroundView.animateCircle(view2);
                return;
            case 24:
                ConcurrentHandlerHolder.a((ConcurrentHandlerHolder) payload, (Runnable) argument);
                return;
            case 25:
                RequestManager.b((RequestManager) payload, (ShardModel) argument);
                return;
            case 26:
                ((ProfileInstallerInitializer) payload).getClass();
                // On API 28 and above an async handler on the main looper is used; on older
                // versions a plain main-looper handler is used.
                Handler handler = Build.VERSION.SDK_INT >= 28 ? AsyncHandlers.createAsync(Looper.getMainLooper()) : new Handler(Looper.getMainLooper());
                // nextInt(max(1000, 1)) is nextInt(1000), which gives 0 to 999. Adding 5000 makes
                // the installer task run between 5000 and 5999 ms later.
                handler.postDelayed(new InstallerTask((Context) argument, 0), new Random().nextInt(Math.max(1000, 1)) + 5000);
                return;
            case 27:
                JobInfoSchedulerService jobInfoSchedulerService = (JobInfoSchedulerService) payload;
                int ignored = JobInfoSchedulerService.a;
                // Passing false tells the job scheduler that this job does not need rescheduling.
                jobInfoSchedulerService.jobFinished((JobParameters) argument, false);
                return;
            case 28:
                DefaultWorker.a((DefaultWorker) payload, (RequestModel) argument);
                return;
            default:
                DeferrableSurface deferrableSurface = (DeferrableSurface) payload;
                String str2 = (String) argument;
                deferrableSurface.getClass();
                try {
                    // get() blocks until future e completes. On success, e is called with a
                    // message, the value after decrementing the shared counter n, and the current
                    // value of m.
                    deferrableSurface.e.get();
                    deferrableSurface.e("Surface terminated", DeferrableSurface.n.decrementAndGet(), DeferrableSurface.m.get());
                    return;
                } catch (Exception e4) {
                    // Any failure logs the surface and the captured stack trace, then throws
                    // IllegalArgumentException wrapping the cause. The message is built while
                    // holding a, showing fields c and b.
                    CameraLog.error("DeferrableSurface", "Unexpected surface termination for " + deferrableSurface + "\nStack Trace:\n" + str2);
                    synchronized (deferrableSurface.a) {
                        throw new IllegalArgumentException(String.format("DeferrableSurface %s [closed: %b, use_count: %s] terminated with unexpected exception.", new Object[]{deferrableSurface, deferrableSurface.c, deferrableSurface.b}), e4);
                    }
                }
        }
    }
}
