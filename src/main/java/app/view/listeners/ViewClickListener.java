/*
 * Bridges a View's click events into an RxJava Observer: each click emits Unit unless the listener
 * has been disposed, and runOnMainThread detaches the listener from the view. The mode only picks
 * which Kotlin null-check helper guards the arguments; both modes otherwise behave the same.
 */
package app.view.listeners;

import kotlin.Unit;

import android.view.View;

import app.concurrent.MainThreadTask;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.rxjava3.core.Observer;

public final class ViewClickListener extends MainThreadTask implements View.OnClickListener {

    public final int mode;
    public final View view;
    public final Observer observer;

    public ViewClickListener(View view, Observer observer, int mode) {
        this.mode = mode;
        if (mode == 1) {
            Intrinsics.checkParameterIsNotNull(view, "view");
            Intrinsics.checkParameterIsNotNull(observer, "observer");
        } else {
            Intrinsics.checkNotNullParameter(view, "view");
            Intrinsics.checkNotNullParameter(observer, "observer");
        }
        this.view = view;
        this.observer = observer;
    }

    @Override
    public void runOnMainThread() {
        if (mode == 0) {
            view.setOnClickListener(null);

        } else {
            view.setOnClickListener(null);

        }
    }

    @Override
    public void onClick(View v) {
        if (mode == 0) {
            Intrinsics.checkNotNullParameter(v, "v");
            // The inherited disposed flag is read on each click, so clicks that arrive after
            // disposal are dropped instead of reaching the observer.
            if (!disposed.get()) {
                observer.onNext(Unit.INSTANCE);
            }

        } else {
            Intrinsics.checkParameterIsNotNull(v, "v");
            if (!disposed.get()) {
                observer.onNext(Unit.INSTANCE);
            }
        }
    }
}
