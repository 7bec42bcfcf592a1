/*
 * Reacts to the badge location detail fragment's observed values through one function whose kind
 * picks the reaction. Kind 0 starts the activity's postponed enter transition. Kind 1 switches the
 * app bar between a transparent light look and an opaque dark look. Other kinds drive the location
 * adapter's animation flag, clearing its items first when animations turn on.
 */
package app.badges.ui;

import android.view.View;

import com.weldavik.app.databinding.FragmentBadgeDetailLocationBinding;
import com.weldavik.app.view.badges.BadgeLocationDetailFragment;

import Fa.BaseFragment;
import kotlin.collections.EmptyList;
import app.ui.adapters.LocationBadgeAdapter;
import app.ui.components.ThemeMode;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class BadgeLocationDetailObserver extends Lambda implements Function1 {
    public final int kind;
    public final BadgeLocationDetailFragment fragment;

    public BadgeLocationDetailObserver(BadgeLocationDetailFragment badgeLocationDetailFragment, int i) {
        super(1);
        this.kind = i;
        this.fragment = badgeLocationDetailFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                ((Boolean) obj).booleanValue();
                this.fragment.requireActivity().startPostponedEnterTransition();
                return Unit.INSTANCE;
            case 1: {
                boolean transparent = ((Boolean) obj).booleanValue();
                BaseFragment baseFragment = this.fragment;
                if (transparent) {
                    View appBar = ((FragmentBadgeDetailLocationBinding) baseFragment.binding).appBar;
                    Intrinsics.checkNotNullExpressionValue(appBar, "appBar");
                    // Colour 0 is fully transparent ARGB, paired with the LIGHT theme.
                    appBar.setBackgroundColor(0);
                    ((FragmentBadgeDetailLocationBinding) baseFragment.binding).appBar.setTheme(ThemeMode.LIGHT);
                } else {
                    View appBar = ((FragmentBadgeDetailLocationBinding) baseFragment.binding).appBar;
                    Intrinsics.checkNotNullExpressionValue(appBar, "appBar");
                    // Colour -1 is 0xFFFFFFFF, opaque white, paired with the DARK theme.
                    appBar.setBackgroundColor(-1);
                    ((FragmentBadgeDetailLocationBinding) baseFragment.binding).appBar.setTheme(ThemeMode.DARK);
                }
                return Unit.INSTANCE;
            }
            default: {
                Boolean bool = (Boolean) obj;
                // A null value throws here, before the adapter changes.
                Intrinsics.checkNotNull(bool);
                boolean enabled = bool.booleanValue();
                BadgeLocationDetailFragment badgeLocationDetailFragment = this.fragment;
                // Items are cleared only when animations are being enabled, so a false value
                // leaves the current list in place.
                if (enabled) {
                    ((LocationBadgeAdapter) badgeLocationDetailFragment.locationAdapter.getValue()).setItems(EmptyList.INSTANCE);
                }
                ((LocationBadgeAdapter) badgeLocationDetailFragment.locationAdapter.getValue()).animationsEnabled = bool;
                return Unit.INSTANCE;
            }
        }
    }
}
