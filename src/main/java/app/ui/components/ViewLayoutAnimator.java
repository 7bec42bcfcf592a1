/*
 * Slides a view in or out once its layout is known. On the first layout change, the listener
 * removes itself and animates translationY to 0 when showing, or to the view's height when hiding.
 * At the end, a kind-0 ActionRunnable passes the final offset to the callback.
 */
package app.ui.components;

import android.view.View;

import kotlin.jvm.functions.Function1;

public final class ViewLayoutAnimator implements View.OnLayoutChangeListener {
    public final Function1 callback;
    public final boolean show;

    public ViewLayoutAnimator(boolean z, Function1 function1) {
        this.show = z;
        this.callback = function1;
    }

    @Override // android.view.View.OnLayoutChangeListener
    public final void onLayoutChange(View view, int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8) {
        // Removing itself first means the animation starts only once, even if the layout changes
        // again.
        view.removeOnLayoutChangeListener(this);
        view.animate().translationY(this.show ? 0.0f : (float) view.getHeight()).withEndAction(new ActionRunnable(this.callback, this.show, view));
    }
}
