/*
 * A click consumer for one badge row that forwards each click to the hosting fragment. On each
 * event it asks the adapter for its current fragment and, if there is one, passes the badge, its
 * position and the row's image view to onBadgeClick. The kind field selects a switch branch, but
 * both branches run the same steps, so its value does not change the result.
 */
package app.ui.adapters;

import android.widget.ImageView;

import rx.ClickConsumer;

import com.weldavik.app.databinding.ItemBadgeBinding;
import com.weldavik.app.model.badges.Badge;
import com.weldavik.app.view.badges.base.BaseBadgesListFragment;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class BadgeClickConsumer2 implements ClickConsumer {

    public final int kind;
    public final BadgeListAdapter owner;
    public final Badge badge;
    /**
     * Captured when the consumer is built, so the position reported is the one the row had when it
     * was bound.
     */
    public final int position;

    public final ItemBadgeBinding binding;

    /**
     * The position comes before the binding and the kind is last, which is easy to swap with the
     * position because both are ints.
     */
    public BadgeClickConsumer2(BadgeListAdapter badgeListAdapter, Badge badge, int i, ItemBadgeBinding itemBadgeBinding, int i2) {
        this.kind = i2;
        this.owner = badgeListAdapter;
        this.badge = badge;
        this.position = i;
        this.binding = itemBadgeBinding;
    }

    @Override // app.util.ClickConsumer
    public final void accept(Object obj) {
        int i = this.position;
        Badge badge = this.badge;
        ItemBadgeBinding itemBadgeBinding = this.binding;
        BadgeListAdapter badgeListAdapter = this.owner;
        switch (this.kind) {
            case 0:
                // The event must be a non-null Unit: any other type throws ClassCastException and
                // null fails this check.
                Intrinsics.checkNotNullParameter((Unit) obj, "it");
                // The fragment is looked up on every click rather than stored, so a click that
                // arrives after the fragment is gone is dropped instead of reaching a stale one.
                BaseBadgesListFragment baseBadgesListFragment = badgeListAdapter.getFragment();
                if (baseBadgesListFragment != null) {
                    ImageView imageView = itemBadgeBinding.imageView;
                    Intrinsics.checkNotNullExpressionValue(imageView, "imageView");
                    // The image view is passed along with the badge so the fragment gets the exact
                    // view that was tapped in this row.
                    baseBadgesListFragment.onBadgeClick(badge, i, imageView);
                    break;
                }
                break;
            default:
                Intrinsics.checkNotNullParameter((Unit) obj, "it");
                BaseBadgesListFragment baseBadgesListFragment2 = badgeListAdapter.getFragment();
                if (baseBadgesListFragment2 != null) {
                    ImageView imageView2 = itemBadgeBinding.imageView;
                    Intrinsics.checkNotNullExpressionValue(imageView2, "imageView");
                    baseBadgesListFragment2.onBadgeClick(badge, i, imageView2);
                    break;
                }
                break;
        }
    }
}
