/*
 * Handles a click on one badge row by passing the badge, its adapter position and the row's image
 * view to the owning adapter's fragment. All values are captured as final fields when the consumer
 * is built, so an event reports the position the row had at that time, not its current one.
 */
package app.ui.adapters;

import android.widget.ImageView;

import com.weldavik.app.databinding.ItemMyBadgeBinding;
import com.weldavik.app.model.badges.Badge;
import com.weldavik.app.view.badges.base.BaseBadgesListFragment;

public final class BadgeClickConsumer implements io.reactivex.rxjava3.functions.Consumer {
    public BadgeClickConsumer(BadgesAdapter owner, Badge badge, int position, ItemMyBadgeBinding binding, int eventType) {
        this.eventType = eventType;
        this.owner = owner;
        this.badge = badge;
        this.position = position;
        this.binding = binding;
    }

    @Override
    public final void accept(Object obj) {
        // Event type 0 takes the first branch and every other value takes the second; both
        // branches make the same onBadgeClick call.
        switch (this.eventType) {
            case 0:
                this.showBadge();
                return;
            default:
                this.showBadgeFallback();
                return;
        }
    }

    private void showBadge() {
        BaseBadgesListFragment fragment = this.owner.fragment;
        // When no fragment is attached to the adapter, the click is dropped without effect.
        if (fragment != null) {
            ImageView imageView = (this.binding).imageView;
            fragment.onBadgeClick(this.badge, this.position, imageView);
        }
    }
    private void showBadgeFallback() {
        BaseBadgesListFragment fragment = this.owner.fragment;
        if (fragment != null) {
            ImageView imageView = (this.binding).imageView;
            fragment.onBadgeClick(this.badge, this.position, imageView);
        }
    }
    public final int eventType;
    public final BadgesAdapter owner;
    public final Badge badge;
    public final int position;
    public final ItemMyBadgeBinding binding;
}
