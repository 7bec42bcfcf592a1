/*
 * One-shot global layout listener that sizes a TutorialHighlightView once the target is laid out.
 * It measures the view's targetView on screen and stores that rectangle, widened by four offsets,
 * as highlightRect. It then sets contentRect to the highlight view's bounds inside its padding.
 */
package app.ui.progress;

import android.graphics.RectF;
import android.view.View;
import android.view.ViewTreeObserver;

import com.weldavik.app.widget.TutorialHighlightView;

public final class HighlightLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final View target;
    public final float leftOffset;
    public final float topOffset;
    public final float rightOffset;
    public final float bottomOffset;

    public HighlightLayoutListener(View target, float leftOffset, float topOffset, float rightOffset, float bottomOffset) {
        this.target = target;
        this.leftOffset = leftOffset;
        this.topOffset = topOffset;
        this.rightOffset = rightOffset;
        this.bottomOffset = bottomOffset;
    }

    @Override
    public final void onGlobalLayout() {
        // Unregistering first means this runs only on the first layout pass, so later layouts do
        // not update the rectangles.
        this.target.getViewTreeObserver().removeOnGlobalLayoutListener((ViewTreeObserver.OnGlobalLayoutListener) this);
        // The target must be a TutorialHighlightView, or this cast throws ClassCastException.
        TutorialHighlightView borderView = (TutorialHighlightView) this.target;
        int[] location = new int[2];
        View targetView = borderView.targetView;
        // With no targetView, the location stays at 0,0 and the size counts as 0, leaving a
        // rectangle made only of the offsets around the screen origin.
        if (targetView != null) {
            targetView.getLocationOnScreen(location);
        }

        // Screen coordinates widened by the offsets: a location of 100,200, a size of 50 by 40 and
        // offsets of 8 give 92, 192, 158, 248.
        borderView.highlightRect = new RectF((float)location[0] - this.leftOffset, (float)location[1] - this.topOffset, (float)location[0] + (float)(targetView != null ? targetView.getWidth() : 0) + this.rightOffset, (float)location[1] + (float)(targetView != null ? targetView.getHeight() : 0) + this.bottomOffset);
        int paddingLeft = borderView.getPaddingLeft();
        int paddingTop = borderView.getPaddingTop();
        // Right and bottom are measured from the view's own origin; for example, width 1080 with
        // right padding 16 gives 1064.
        int paddingRight = borderView.getWidth() - borderView.getPaddingRight();
        int paddingBottom = borderView.getHeight() - borderView.getPaddingBottom();
        borderView.contentRect.set(paddingLeft, paddingTop, paddingRight, paddingBottom);
    }
}
