/*
 * An animator listener that binds a badge through LocationBadgeAdapter when its animation starts,
 * using the list item and view holder it captured. The end, repeat and cancel callbacks do
 * nothing. The kind field picks the binding: 0 treats the item as a SettingItem and calls the
 * instance method bindCompleteBadge, and any other value treats it as an ActionItem and calls the
 * static bindLocationBadge. Which constructor is used sets the kind, so the item passed in must
 * match that constructor or the cast fails when the animation starts.
 */
package app.ui.adapters;

import android.animation.Animator;

import app.ads.state.ActionItem;
import app.ads.state.ListItem;
import app.ads.state.SettingItem;
import app.adapter.BindingViewHolder;

public final class ActionAnimationListener implements Animator.AnimatorListener {

    /**
     * Set only by the constructor: 1 from the three-argument form, 0 from the four-argument form.
     */
    public final int kind;
    public final LocationBadgeAdapter presenter;
    public final ListItem item;
    public final BindingViewHolder holder;

    /**
     * Gives kind 1, so listItem must be an ActionItem or onAnimationStart throws
     * ClassCastException.
     */
    public ActionAnimationListener(LocationBadgeAdapter locationBadgeAdapter, ListItem listItem, BindingViewHolder bindingViewHolder) {
        this.kind = 1;
        this.presenter = locationBadgeAdapter;
        this.item = listItem;
        this.holder = bindingViewHolder;
    }

    private final void handleEnd(Animator animator) {
    }

    private final void handleRepeat(Animator animator) {
    }

    private final void handleStart(Animator animator) {
    }

    private final void handleReset(Animator animator) {
    }

    private final void handleCancel(Animator animator) {
    }

    private final void handleFinish(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationCancel(Animator animator) {
        int currentKind = this.kind;
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        int currentKind = this.kind;
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationRepeat(Animator animator) {
        int currentKind = this.kind;
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
        // All binding happens at animation start, so the badge is bound before the first animated
        // frame rather than after the animation finishes.
        switch (this.kind) {
            case 0:
                this.presenter.bindCompleteBadge((SettingItem) this.item, this.holder);
                return;
            default:
                ActionItem actionItem = (ActionItem) this.item;
                LocationBadgeAdapter locationBadgeAdapter = this.presenter;
                BindingViewHolder bindingViewHolder = this.holder;
                // getClass() throws NullPointerException when presenter is null, so a missing
                // adapter still fails here even though the call below is static.
                locationBadgeAdapter.getClass();
                LocationBadgeAdapter.bindLocationBadge(actionItem, bindingViewHolder);
                return;
        }
    }

    /**
     * The int argument is never read and only selects this overload, which gives kind 0, so
     * listItem must be a SettingItem.
     */
    public ActionAnimationListener(LocationBadgeAdapter locationBadgeAdapter, ListItem listItem, BindingViewHolder bindingViewHolder, int i) {
        this.kind = 0;
        this.presenter = locationBadgeAdapter;
        this.item = listItem;
        this.holder = bindingViewHolder;
    }
}
