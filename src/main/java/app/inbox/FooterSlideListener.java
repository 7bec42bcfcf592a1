/*
 * One-shot layout callback that slides a footer down by its own height to hide it, or back to zero
 * offset to show it, once layout has measured it.
 */
package app.inbox;

import android.view.View;
import android.view.ViewTreeObserver;

import com.weldavik.app.widget.base.FooterLayout;

public final class FooterSlideListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final View footer;
    public final boolean visible;

    public FooterSlideListener(FooterLayout footerLayout, boolean visible) {
        this.footer = footerLayout;
        this.visible = visible;
    }

    @Override
    public final void onGlobalLayout() {
        // Unregistering first means the slide runs only on the first layout pass after
        // registration, not on every later one.
        this.footer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        View view = this.footer;
        view.animate().translationY(!this.visible ? view.getHeight() : 0.0f);
    }
}
