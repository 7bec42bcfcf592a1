/*
 * Forwards focus changes of a View to an RxJava Observer as Boolean values until disposed;
 * runOnMainThread clears the view's focus listener.
 */
package app.view.listeners;

import android.view.View;

import app.concurrent.MainThreadTask;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.rxjava3.core.Observer;

public final class ViewFocusListener extends MainThreadTask implements View.OnFocusChangeListener {
    public final View view;
    public final Observer observer;

    public ViewFocusListener(View view, Observer observer) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(observer, "observer");
        this.view = view;
        this.observer = observer;
    }

    @Override
    public void runOnMainThread() {
        view.setOnFocusChangeListener(null);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        Intrinsics.checkNotNullParameter(v, "v");
        // Checked on every callback so that focus changes after disposal emit nothing; hasFocus is
        // autoboxed to Boolean for onNext.
        if (!disposed.get()) {
            observer.onNext(hasFocus);
        }
    }
}
