/*
 * Packages one deferred action as a Runnable: type chooses the action, task and obj are cast to
 * whatever that action needs, and pos supplies its integer argument. The actions deliver an intent
 * result, fill one slot of a future aggregate and complete it once every slot is in, post a
 * notification, route an activity result to its callback or pending store, report an intent-sender
 * failure, settle a bottom sheet, or set a typeface. The constructors differ only in parameter
 * order, and one of them fixes type 6.
 */
package app.tasks;

import android.app.Notification;
import android.content.Intent;
import android.content.IntentSender;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import androidx.work.impl.foreground.SystemForegroundService;

import com.google.android.gms.internal.vision.E_2;
import com.google.android.gms.vision.clearcut.DynamiteClearcutLogger;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import concurrency.PendingFuture;
import contracts.ResultHolder;
import futures.FutureAggregate;
import futures.FutureValues;
import results.ActivityResultEntry;
import results.ResultCallback;
import results.ResultRegistry;

import java.util.ArrayList;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * A runnable that performs one of several deferred actions on its two targets, chosen by
 * {@code type}.
 */
public final class DispatchRunnable implements Runnable {
    /**
     * Action selector: 0 to 6 name distinct branches in run, and any other value takes the
     * typeface branch.
     */
    public final int type;
    /**
     * The target the action operates on; its expected class depends on type, and a mismatch throws
     * ClassCastException in run.
     */
    public final Object task;
    public final Object obj;
    /**
     * Integer argument whose role depends on type, for example the slot index in case 1, the
     * notification id in case 2, the request code in case 4 or the text style in the default case.
     */
    public final int pos;

    /**
     * Takes task before obj, while the second constructor takes obj first, so callers must match
     * the order of the constructor they use.
     */
    public DispatchRunnable(Object task, int pos, Object obj, int type) {
        this.type = type;
        this.task = task;
        this.pos = pos;
        this.obj = obj;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                ((IntentResultReceiver) this.obj).handleIntent(this.pos, (Intent) task);
                return;
            case 1:
                int pos = this.pos;
                // Case 1: task is an aggregate of several futures, and obj is the input future
                // whose result belongs at index pos of values.
                FutureAggregate futureAggregate = (FutureAggregate) this.task;
                AtomicInteger remainingCount = futureAggregate.remaining;
                ArrayList values = futureAggregate.values;
                Future combinedFuture = futureAggregate.future;
                boolean condition = false;
                // If the aggregate has already finished or values has been cleared, nothing is
                // stored and remaining is not decremented.
                if (combinedFuture.isDone() || values == null) {
                    if (futureAggregate.cancelOnFail) {
                        condition = true;
                    }
                    com.bumptech.glide.d_2.f("Future was done before all dependencies completed", condition);
                    return;
                }
                boolean cancelOnFail = futureAggregate.cancelOnFail;
                Future future = (PendingFuture) this.obj;
                try {
                    try {
                        com.bumptech.glide.d_2.f("Tried to set value from future which is not done", future.isDone());
                        // Stores the input's result in its slot; the catches below decide whether
                        // a failed input also fails the whole aggregate.
                        values.set(pos, FutureValues.getDone(future));
                    } catch (CancellationException e) {
                        // A cancelled input cancels the aggregate only when cancelOnFail is set;
                        // otherwise its slot is simply not written. An Error fails the aggregate
                        // whatever the flag is.
                        if (cancelOnFail) {
                            futureAggregate.cancel(false);
                        }
                    } catch (ExecutionException e) {
                        if (cancelOnFail) {
                            futureAggregate.completer.setException(e.getCause());
                        }
                    } catch (RuntimeException e) {
                        if (cancelOnFail) {
                            futureAggregate.completer.setException(e);
                        }
                    } catch (Error e) {
                        futureAggregate.completer.setException(e);
                    }
                } catch (Throwable t) {
                    // Anything that escapes the handlers above still counts this input as done,
                    // and may complete the aggregate, before it is rethrown, so the countdown
                    // stays in step.
                    int remainingOnFailure = remainingCount.decrementAndGet();
                    if (remainingOnFailure >= 0) {
                        condition = true;
                    }
                    com.bumptech.glide.d_2.f("Less than 0 remaining futures", condition);
                    if (remainingOnFailure == 0) {
                        ArrayList remainingValues = futureAggregate.values;
                        if (remainingValues != null) {
                            futureAggregate.completer.set(new ArrayList(remainingValues));
                        } else {
                            com.bumptech.glide.d_2.f(null, combinedFuture.isDone());
                        }
                    }
                    throw t;
                }
                // Each input decrements remaining once; with remaining at 1 before this call the
                // result is 0, and the aggregate completes.
                int decrementAndGet = remainingCount.decrementAndGet();
                if (decrementAndGet >= 0) {
                    condition = true;
                }
                com.bumptech.glide.d_2.f("Less than 0 remaining futures", condition);
                if (decrementAndGet == 0) {
                    ArrayList currentValues = futureAggregate.values;
                    if (currentValues != null) {
                        // Completes with a copy, so the delivered list is separate from values.
                        futureAggregate.completer.set(new ArrayList(currentValues));
                        return;
                    }
                    com.bumptech.glide.d_2.f(null, combinedFuture.isDone());
                    return;
                }
                return;
            case 2:
                ((SystemForegroundService) this.task).mNotificationManager.notify(this.pos, (Notification) this.obj);
                return;
            case 3:
                DynamiteClearcutLogger.zza((DynamiteClearcutLogger) this.task).zza(this.pos, (E_2) this.obj);
                return;
            case 4:
                // Case 4: obj holds the result value, task is the registry, and pos is the request
                // code that was mapped to a string key.
                Object result = ((ResultHolder) this.obj).value;
                ResultRegistry resultRegistry = (androidx.activity.f_2) this.task;
                int requestCode = this.pos;
                String key = (String) resultRegistry.requestCodeToKey.get(requestCode);
                // A request code with no mapped key drops the result.
                if (key != null) {
                    ActivityResultEntry activityResultEntry = (ActivityResultEntry) resultRegistry.keyToEntry.get(key);
                    if (activityResultEntry != null) {
                        ResultCallback resultCallback = activityResultEntry.callback;
                        // With no callback registered, the key leaves pendingLaunches and the
                        // result is kept under it in pendingResults.
                        if (resultCallback == null) {
                            resultRegistry.pendingLaunches.remove(key);
                            resultRegistry.pendingResults.put(key, result);
                            return;
                        } else if (resultRegistry.pendingCallbacks.remove(key)) {
                            resultCallback.onResult(result);
                            return;
                        } else {
                            return;
                        }
                    }
                    // A key with no entry is handled like one with a missing callback, and the
                    // result goes to pendingResults.
                    resultRegistry.pendingLaunches.remove(key);
                    resultRegistry.pendingResults.put(key, result);
                    return;
                }
                return;
            case 5:
                // Case 5: wraps the SendIntentException from obj in an intent under the
                // intent-sender-request action and passes it to task together with pos and 0.
                Intent intent = new Intent()
                        .setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST")
                        .putExtra(
                                "androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION",
                                (IntentSender.SendIntentException) this.obj);
                ((androidx.activity.f_2) this.task).a(this.pos, 0, intent);
                return;
            case 6:
                ((BottomSheetBehavior) this.task).startSettling((View) this.obj, this.pos, false);
                return;
            // Any other type: obj is a TextView and task is the Typeface, applied with pos as the
            // style.
            default:
                ((TextView) obj).setTypeface((Typeface) task, this.pos);
        }
    }

    /**
     * Sets the same fields as the first constructor but takes obj first.
     */
    public DispatchRunnable(Object obj, Object task, int pos, int type) {
        this.type = type;
        this.obj = obj;
        this.task = task;
        this.pos = pos;
    }

    /**
     * Fixes type 6 and types the bottom-sheet arguments, so they cannot be passed in swapped
     * order.
     */
    public DispatchRunnable(BottomSheetBehavior task, View obj, int pos) {
        this.type = 6;
        this.task = task;
        this.obj = obj;
        this.pos = pos;
    }

}
