/*
 * Maps the app bar's collapse offset onto the badge location detail screen. On each offset change
 * it turns the remaining scroll fraction into a scaled position. It pushes that position into the
 * hole positions of the fragment's inner and outer overlays. It also tells the fragment's view
 * model whether the bar has reached the collapsed state.
 */
package app.badges.ui;

import com.google.android.material.appbar.AppBarLayout;
import com.weldavik.app.databinding.FragmentBadgeDetailLocationBinding;
import com.weldavik.app.view.badges.BadgeLocationDetailFragment;

import b6.OffsetListener;

public final class BadgeDetailAppBarListener implements OffsetListener {
    /**
     * Multiplier applied to the 0..1 remaining-scroll fraction; it sets the largest hole position,
     * reached when the bar is fully expanded.
     */
    public final float scale;
    public final BadgeLocationDetailFragment fragment;

    public BadgeDetailAppBarListener(float f, BadgeLocationDetailFragment badgeLocationDetailFragment) {
        this.scale = f;
        this.fragment = badgeLocationDetailFragment;
    }

    @Override // b6.OffsetListener
    public final void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        float range = Math.abs(appBarLayout.getTotalScrollRange());
        // Offset 0 gives the full scale and an offset equal to the scroll range gives 0. For
        // example, range 200, offset -50 and scale 2 give (200 - 50) / 200 * 2 = 1.5. A zero
        // scroll range yields NaN.
        float position = ((range - Math.abs((float) i)) / range) * this.scale;
        BadgeLocationDetailFragment badgeLocationDetailFragment = this.fragment;
        ((FragmentBadgeDetailLocationBinding) badgeLocationDetailFragment.binding).innerOverlay.setHolePosition(new CarStatusUpdate(position, position, position));
        ((FragmentBadgeDetailLocationBinding) badgeLocationDetailFragment.binding).outerOverlay.setHolePosition(new CarStatusUpdate(0.0f, position, position));
        // True only once the position falls to 0 or below, i.e. the offset has consumed the whole
        // scroll range; a NaN position reports false.
        badgeLocationDetailFragment.getViewModel2().appBarCollapsed.setValue(position <= 0.0f);
    }
}
