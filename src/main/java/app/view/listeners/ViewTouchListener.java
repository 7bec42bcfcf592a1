/*
 * Forwards touch events of a View to an RxJava Observer, but only those the handled predicate
 * accepts, and reports whether each event was consumed; runOnMainThread removes the touch
 * listener.
 */
package app.view.listeners;

import android.view.MotionEvent;
import android.view.View;

import app.concurrent.MainThreadTask;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.rxjava3.core.Observer;

public final class ViewTouchListener extends MainThreadTask implements View.OnTouchListener {
    public final View view;
    public final Function2 handled;
    public final Observer observer;

    public ViewTouchListener(View view, Function2 handled, Observer observer) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(handled, "handled");
        Intrinsics.checkNotNullParameter(observer, "observer");

        this.view = view;
        this.handled = handled;
        this.observer = observer;
    }

    @Override
    public void runOnMainThread() {
        view.setOnTouchListener(null);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        Observer observer = this.observer;
        Intrinsics.checkNotNullParameter(v, "v");
        Intrinsics.checkNotNullParameter(event, "event");

        // After disposal the event is left unconsumed by returning false.
        if (disposed.get()) {
            return false;
        }

        try {
            // A true result emits the event and consumes it; false leaves the event to other
            // handlers. If the predicate throws, or returns null or a non-Boolean, the exception
            // goes to onError. This listener then disposes itself and returns false.
            if ((Boolean) handled.invoke(v, event)) {
                observer.onNext(event);
                return true;
            }
        } catch (Exception e) {
            observer.onError(e);
            dispose();
        }
        return false;
    }
}
