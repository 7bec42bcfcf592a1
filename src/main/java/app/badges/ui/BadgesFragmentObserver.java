/*
 * Reacts to values emitted for the badges screen. One class serves several observers, and the kind
 * chosen at construction selects what each value updates. Those updates are the tab pages after a
 * login change, the app bar's navigation icon, the count badge on the second tab, and the selected
 * pager page. Every branch that touches views reads the fragment's binding, so it must run while
 * the view exists.
 */
package app.badges.ui;

import android.content.Context;
import android.content.res.ColorStateList;

import app.lifecycle.observer.SingleUseValue;
import app.pager.TabPagerAdapter;
import app.ui.components.NavigationIconMode;
import badgeviews.BadgeStyle;
import badgeviews.CountBadge;
import androidx.viewbinding.ViewBinding;
import kotlin.jvm.internal.Lambda;
import collections.RuntimeChecks;
import com.weldavik.app.databinding.FragmentBadgesBinding;
import com.weldavik.app.view.badges.AllBadgesListFragment;
import com.weldavik.app.view.badges.BadgesFragment;
import com.weldavik.app.view.badges.BadgesRequestLoginFragment;
import com.weldavik.app.view.badges.MyBadgesListFragment;
import compat.ColorCompat;
import core.NoResult;
import kotlin.jvm.functions.Function1;
import shapes.ShapeBackground;
import tabs.TabEntry;
import tabs.TabItemView;

public final class BadgesFragmentObserver extends Lambda implements Function1 {
    /**
     * Selects the branch in invoke: 0, 1, 2 and 3 are handled explicitly, and any other value sets
     * the pager page.
     */
    public final int kind;
    public final BadgesFragment fragment;

    public BadgesFragmentObserver(BadgesFragment badgesFragment, int i) {
        super(1);
        this.kind = i;
        this.fragment = badgesFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                Boolean bool = (Boolean) obj;
                BadgesFragment badgesFragment = this.fragment;
                TabPagerAdapter pagerAdapter = badgesFragment.pagerAdapter;
                // With no pager adapter yet, the login change is ignored.
                if (pagerAdapter != null) {
                    RuntimeChecks.checkValue(bool);
                    if (bool.booleanValue()) {
                        // Page 0 always gets a fresh all-badges list; page 1 shows the user's
                        // badges when the value is true and a login prompt when it is false.
                        pagerAdapter.replaceFragment(0, new AllBadgesListFragment());
                        pagerAdapter.replaceFragment(1, new MyBadgesListFragment());
                    } else {
                        pagerAdapter.replaceFragment(0, new AllBadgesListFragment());
                        pagerAdapter.replaceFragment(1, new BadgesRequestLoginFragment());
                    }
                }
                return NoResult.INSTANCE;
            case 1:
                // Takes the wrapped value out of the SingleUseValue; the result is only compared
                // with null.
                if ((NoResult) ((SingleUseValue) obj).take() != null) {
                    this.fragment.getClass();
                }
                return NoResult.INSTANCE;
            case 2:
                Boolean bool2 = (Boolean) obj;
                ViewBinding viewBinding2 = this.fragment.binding;
                RuntimeChecks.checkValue(viewBinding2);
                FragmentBadgesBinding fragmentBadgesBinding = (FragmentBadgesBinding) viewBinding2;
                RuntimeChecks.checkValue(bool2);
                // True shows a back arrow and false a close icon.
                fragmentBadgesBinding.appBar.setLeftButtonType(bool2.booleanValue() ? NavigationIconMode.BACK : NavigationIconMode.CLOSE);
                return NoResult.INSTANCE;
            case 3:
                Boolean bool3 = (Boolean) obj;
                BadgesFragment badgesFragment3 = this.fragment;
                RuntimeChecks.checkValue(bool3);
                if (bool3.booleanValue()) {
                    ViewBinding viewBinding22 = badgesFragment3.binding;
                    RuntimeChecks.checkValue(viewBinding22);
                    // The badge lives on the tab at index 1; if that tab does not exist, nothing
                    // changes.
                    TabEntry tab = ((FragmentBadgesBinding) viewBinding22).tabBar.tabAt(1);
                    if (tab != null) {
                        CountBadge badge = TabItemView.obtainBadge(tab.view);
                        if (badge != null) {
                            BadgeStyle style = badge.state;
                            // Each offset is written to both the current and the overriding style,
                            // and refresh runs after every pair so the badge redraws with the new
                            // value.
                            style.current.horizontalOffset = 10;
                            style.overriding.horizontalOffset = 10;
                            badge.refresh();
                            style.current.verticalOffset = 10;
                            style.overriding.verticalOffset = 10;
                            badge.refresh();
                            style.current.horizontalTextOffset = -10;
                            style.overriding.horizontalTextOffset = -10;
                            badge.refresh();
                            style.current.verticalTextOffset = -10;
                            style.overriding.verticalTextOffset = -10;
                            badge.refresh();
                            Context contextRequireContext = badgesFragment3.requireContext();
                            RuntimeChecks.checkExpression(contextRequireContext, "requireContext(...)");
                            int color = ColorCompat.getColor(contextRequireContext, 2131099797);
                            style.current.backgroundColor = color;
                            style.overriding.backgroundColor = color;
                            ColorStateList colorStateList = ColorStateList.valueOf(color);
                            ShapeBackground background = badge.background;
                            // The fill is replaced, and the badge invalidated, only when the
                            // colour list differs from the one already set.
                            if (background.drawableState.fillColor != colorStateList) {
                                background.setFillColor(colorStateList);
                                badge.invalidateSelf();
                            }
                        }
                    }
                } else {
                    ViewBinding viewBinding23 = badgesFragment3.binding;
                    RuntimeChecks.checkValue(viewBinding23);
                    TabEntry tab2 = ((FragmentBadgesBinding) viewBinding23).tabBar.tabAt(1);
                    if (tab2 != null) {
                        TabItemView tabView = tab2.view;
                        // The badge is detached from its anchor only when it has one; the tab's
                        // badge reference is cleared either way.
                        if (tabView.badgeAnchor != null) {
                            tabView.detachBadge();
                        }
                        tabView.badge = null;
                    }
                }
                return NoResult.INSTANCE;
            default:
                Integer num = (Integer) obj;
                ViewBinding viewBinding24 = this.fragment.binding;
                RuntimeChecks.checkValue(viewBinding24);
                ((FragmentBadgesBinding) viewBinding24).viewPager.setCurrentItem(num != null ? num.intValue() : 0);
                return NoResult.INSTANCE;
        }
    }
}
