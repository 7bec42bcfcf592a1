/*
 * Defers binding of a badge row's click listeners until an animation ends. It captures the
 * binding, adapter, badge and position at construction and passes them unchanged to
 * BadgeListAdapter.bindClickListeners; the other callbacks are empty.
 */
package app.ui.adapters;

import android.animation.Animator;

import com.weldavik.app.databinding.ItemBadgeBinding;
import com.weldavik.app.model.badges.Badge;

public final class BadgeAnimationEndListener implements Animator.AnimatorListener {
    public final ItemBadgeBinding binding;
    public final BadgeListAdapter owner;
    public final Badge badge;
    /**
     * The adapter position at the time this listener was created, not at the time the animation
     * ends.
     */
    public final int position;

    public BadgeAnimationEndListener(ItemBadgeBinding itemBadgeBinding, BadgeListAdapter adapter, Badge badge, int i) {
        this.binding = itemBadgeBinding;
        this.owner = adapter;
        this.badge = badge;
        this.position = i;
    }

    /**
     * Android's Animator still calls onAnimationEnd after a cancel, so the listeners are bound
     * even when the animation is cut short.
     */
    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationCancel(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        BadgeListAdapter.bindClickListeners(this.binding, this.owner, this.badge, this.position);
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
    }
}
