/*
 * Global layout listener that positions or animates one view once it has been measured, with the
 * constructor's switchId choosing the action. Each branch first removes the listener, so it runs
 * on one layout pass only.
 */
package app.home.announcement;

import android.view.View;
import android.view.ViewTreeObserver;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.weldavik.app.widget.base.FooterLayout;

public final class LayoutReadyListener implements ViewTreeObserver.OnGlobalLayoutListener {

    // 0 - Announcement slide animation
    // 1 - Set footer translation
    // 2 - Update footer translation

    public final int switchId;
    public final View view;

    public LayoutReadyListener(ConstraintLayout constraintLayout, int switchId) {
        this.switchId = switchId;
        this.view = constraintLayout;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public final void onGlobalLayout() {
        switch (this.switchId) {
            case 0:
                View target = this.view;
                // Removed first so later layout passes do not restart the animation.
                target.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                ConstraintLayout announcementRoot = (ConstraintLayout) target;
                // Starts one full width to the left, then slides in to its resting place over 1000
                // ms; the width is only known after layout.
                announcementRoot.setTranslationX(-announcementRoot.getWidth());
                announcementRoot.animate().translationX(0.0F).setDuration(1000L).start();
                break;
            case 1:
                View target2 = this.view;
                target2.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                FooterLayout footerLayout = (FooterLayout) target2;
                // Moves the footer down by its own height, placing it just below its laid-out
                // position.
                footerLayout.setTranslationY(footerLayout.getHeight());
                break;
            default:
                View target3 = this.view;
                target3.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                FooterLayout footerLayout2 = (FooterLayout) target3;
                // Only a footer pushed down is animated back to 0; one already in place is left
                // alone.
                if (footerLayout2.getTranslationY() > 0.0F) {
                    footerLayout2.animate().translationY(0.0F);
                }
                break;
        }
    }
}
