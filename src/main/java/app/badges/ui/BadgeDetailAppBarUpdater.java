/*
 * Function1 callback for a BadgeDetailFragment whose behaviour depends on an id fixed at
 * construction. Id 0 only unboxes its Boolean and then resumes the host activity's postponed enter
 * transition. Any other id restyles the fragment's app bar from the Boolean, reading the view
 * binding again at each step.
 */
package app.badges.ui;

import android.graphics.Color;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import app.ui.components.ThemeMode;
import app.view.base.BaseFragment;

import com.weldavik.app.databinding.FragmentBadgeDetailBinding;
import com.weldavik.app.view.badges.BadgeDetailFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BadgeDetailAppBarUpdater extends Lambda implements Function1 {
    public final int id;
    public final BadgeDetailFragment fragment;

    public BadgeDetailAppBarUpdater(BadgeDetailFragment badgeDetailFragment, int id) {
        // Arity 1 matches invoke's single argument.
        super(1);
        this.id = id;
        this.fragment = badgeDetailFragment;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.id) {
            // The cast and unboxing throw if value is null or not a Boolean, even though the
            // result is discarded.
            case 0:
                ((Boolean) value).booleanValue();
                this.fragment.requireActivity().startPostponedEnterTransition();
                return Unit.INSTANCE;
            default:
                Boolean bool = (Boolean) value;
                // A null value throws here rather than being treated as false.
                Intrinsics.checkNotNull(bool);
                boolean booleanValue = bool.booleanValue();
                BaseFragment badgeDetailFragment = this.fragment;
                // true gives an opaque white bar (Color.WHITE) with ThemeMode.DARK; false
                // gives a transparent bar (Color.TRANSPARENT) with ThemeMode.LIGHT. Keep background and theme
                // paired when changing either branch.
                if (booleanValue) {
                    // A null binding throws, so this branch must run only while the fragment's
                    // binding is set.
                    ViewBinding binding = badgeDetailFragment.binding;
                    Intrinsics.checkNotNull(binding);
                    View view = ((FragmentBadgeDetailBinding) binding).appBar;
                    Intrinsics.checkNotNullExpressionValue(view, "appBar");
                    view.setBackgroundColor(Color.WHITE);
                    ViewBinding binding2 = badgeDetailFragment.binding;
                    Intrinsics.checkNotNull(binding2);
                    ((FragmentBadgeDetailBinding) binding2).appBar.setTheme(ThemeMode.DARK);
                } else {
                    ViewBinding binding3 = badgeDetailFragment.binding;
                    Intrinsics.checkNotNull(binding3);
                    View view2 = ((FragmentBadgeDetailBinding) binding3).appBar;
                    Intrinsics.checkNotNullExpressionValue(view2, "appBar");
                    view2.setBackgroundColor(Color.TRANSPARENT);
                    ViewBinding binding4 = badgeDetailFragment.binding;
                    Intrinsics.checkNotNull(binding4);
                    ((FragmentBadgeDetailBinding) binding4).appBar.setTheme(ThemeMode.LIGHT);
                }
                return Unit.INSTANCE;
        }
    }
}
