/*
 * Forwards scroll changes of a View to an RxJava Observer as ViewScrollChangeEvent objects until
 * disposed; runOnMainThread removes the scroll listener from the view.
 */
package app.view.listeners;

import android.view.View;

import app.concurrent.MainThreadTask;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.rxjava3.core.Observer;

public final class ViewScrollListener extends MainThreadTask implements View.OnScrollChangeListener {

    public final View view;
    public final Observer observer;

    public ViewScrollListener(View view, Observer observer) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(observer, "observer");
        this.view = view;
        this.observer = observer;
    }

    @Override
    public void runOnMainThread() {
        view.setOnScrollChangeListener(null);
    }

    @Override
    public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        Intrinsics.checkNotNullParameter(v, "v");
        if (!disposed.get()) {
            // Each callback builds a new event. For example, scrolling down from y 80 to 120 emits
            // scrollY 120 with oldScrollY 80, while the x values pass through as reported.
            observer.onNext(new ViewScrollChangeEvent(v, scrollX, scrollY, oldScrollX, oldScrollY));
        }
    }
}
