/*
 * Packs four deferred actions into one Runnable, with each constructor fixing the kind that run()
 * dispatches on. Kind 0 reports a view's height, or zero, to a callback. Kind 1 forwards a
 * lifecycle event to a registry at most once. Kind 2 waits for a swipe-dismiss drag to settle,
 * reposting itself each animation frame, then notifies the dismiss listener. Kind 3 hands a new
 * task wrapping this runnable to an executor.
 */
package app.ui.components;

import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;

import app.compat.ViewSupport;

import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.firebase.messaging.x_2;

import dismiss.DismissListener;

import drag.DragHelper;

import java.util.WeakHashMap;
import java.util.concurrent.Executor;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import tasks.TaskHolder;

public final class ActionRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;
    /**
     * Meaning depends on kind: the show flag for kind 0, a done marker for kind 1, whether to
     * dismiss for kind 2; kind 3 sets it to false.
     */
    public boolean flag;

    public ActionRunnable(SwipeDismissBehavior swipeDismissBehavior, View view, boolean z) {
        this.kind = 2;
        this.target = swipeDismissBehavior;
        this.argument = view;
        this.flag = z;
    }

    public ActionRunnable(TaskHolder taskHolder, Executor executor) {
        this.kind = 3;
        this.argument = taskHolder;
        this.flag = false;
        this.target = executor;
    }

    public ActionRunnable(LifecycleRegistry lifecycleRegistry, Lifecycle.Event event) {
        this.kind = 1;
        Intrinsics.checkNotNullParameter(lifecycleRegistry, "registry");
        Intrinsics.checkNotNullParameter(event, "event");
        this.target = lifecycleRegistry;
        this.argument = event;
    }

    public ActionRunnable(Function1 function1, boolean z, View view) {
        this.kind = 0;
        this.target = function1;
        this.flag = z;
        this.argument = view;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Object argument = this.argument;
        Object target = this.target;
        switch (this.kind) {
            case 0:
                Function1 function1 = (Function1) target;
                if (function1 != null) {
                    // Example: with the flag true and a 120-pixel view, the callback receives
                    // 120f; with the flag false, it receives 0f.
                    function1.invoke(Float.valueOf(this.flag ? (float) ((View) argument).getHeight() : 0.0f));
                }
                return;
            case 1:
                // The flag starts false, so the first run forwards the event and any later run of
                // the same instance does nothing.
                if (!this.flag) {
                    ((LifecycleRegistry) target).handleLifecycleEvent((Lifecycle.Event) argument);
                    this.flag = true;
                }
                return;
            case 2:
                SwipeDismissBehavior swipeDismissBehavior = (SwipeDismissBehavior) target;
                DragHelper dragHelper = swipeDismissBehavior.a;
                View view = (View) argument;
                if (dragHelper != null && dragHelper.isSettling()) {
                    WeakHashMap weakHashMap = ViewSupport.cache;
                    // While the helper is still settling, this same runnable is posted for the
                    // next animation frame. The dismiss listener is reached only once settling
                    // stops and the flag is true.
                    view.postOnAnimation(this);
                } else if (this.flag) {
                    DismissListener dismissListener = swipeDismissBehavior.b;
                    if (dismissListener != null) {
                        dismissListener.onDismiss(view);
                    }
                }
                return;
            default:
                x_2 task = new x_2(21, this);
                ((Executor) target).execute(task);
                return;
        }
    }
}
