/*
 * An animator listener that, when its animation starts, makes the image view visible and places
 * it. X goes to targetX, and Y is set so the view's vertical center lines up with the center of
 * bounds. The end, repeat and cancel callbacks do nothing.
 */
package app.ui.adapters;

import android.animation.Animator;
import android.graphics.Rect;
import android.view.View;
import android.widget.ImageView;

import com.tormera.ui_utils.extension.ViewVisibilityKt;

import kotlin.jvm.internal.Intrinsics;

public final class ImageStartListener implements Animator.AnimatorListener {
    public final ImageView imageView;
    public final float targetX;
    public final Rect bounds;

    public ImageStartListener(ImageView imageView, float targetX, Rect bounds) {
        this.imageView = imageView;
        this.targetX = targetX;
        this.bounds = bounds;
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationCancel(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
        View iv = this.imageView;
        Intrinsics.checkNotNull(iv);
        // The view is shown and moved at animation start, so it appears at its starting spot
        // before the first animated frame.
        ViewVisibilityKt.show(iv);
        iv.setX(this.targetX);
        // With bounds.centerY() = 200 and a height of 51, Y = 200 - 25 = 175 because of integer
        // division. A view not yet laid out has height 0, so its top edge sits on the center.
        iv.setY((float) this.bounds.centerY() - iv.getHeight() / 2);
    }
}
