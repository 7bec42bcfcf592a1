/*
 * Applies observed values to MainFragment's views, with the mode chosen at construction picking
 * the reaction. Mode 0 refreshes the login-dependent drawer and app bar. Mode 1 runs a pending
 * action, mode 2 navigates, mode 3 sets the unread-notification mark, and mode 4 switches the app
 * bar between transparent and opaque. Any other mode shows or removes the badge on the BADGES
 * bottom-navigation item. Branches that touch views read mainFragment.binding through a null
 * check, so they throw if they run while the fragment has no view binding.
 */
package app.bridge;

import G5.K3_2;

import H5.n0;

import kotlin.Unit;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.SparseArray;
import android.view.View;
import android.widget.FrameLayout;

import app.auth.AuthRepositoryImpl;
import app.di2.UserSession;
import app.dialog.DialogHelpersKt;
import app.lifecycle.observer.SingleUseValue;
import app.nav.MenuItem2;
import app.nav.ServiceStatus;
import app.ui.components.MenuAction;
import app.ui.components.ThemeMode;

import com.weldavik.app.databinding.BottomNavigationViewBinding;
import com.weldavik.app.databinding.FragmentMainBinding;
import com.weldavik.app.view.MainFragment;
import com.weldavik.app.widget.base.AppBar;
import com.weldavik.app.widget.base.navigation.BottomNavigationBar;

import crypto.AuthRepository;

import kotlin.jvm.internal.Reflection;

import java.lang.ref.Reference;
import androidx.viewbinding.ViewBinding;

public final class MainFragmentStateHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final int mode;
    public final MainFragment fragment;

    public MainFragmentStateHandler(MainFragment mainFragment, int mode) {
        super(1);
        this.mode = mode;
        this.fragment = mainFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        MainFragment mainFragment = this.fragment;
        switch (this.mode) {
            case 0:
                Boolean bool = (Boolean) obj;
                // The emitted Boolean is not read. Login state is whether the session field of the
                // looked-up repository is non-null, and the cast means that lookup must return an
                // AuthRepositoryImpl.
                AuthRepositoryImpl authRepository = (AuthRepositoryImpl) n0.a(mainFragment).a(null, Reflection.getOrCreateKotlinClass(AuthRepository.class), null);
                boolean isLoggedIn = authRepository.session != null;
                ViewBinding viewBinding = mainFragment.binding;
                kotlin.jvm.internal.Intrinsics.checkNotNull(viewBinding);
                FragmentMainBinding binding = (FragmentMainBinding) viewBinding;
                binding.navigationDrawer.setLoggedIn(isLoggedIn);
                // Logged-in users get the REWARD action as the right secondary button, and
                // everyone else gets NONE.
                MenuAction menuAction = isLoggedIn ? MenuAction.REWARD : MenuAction.NONE;
                AppBar appBar = binding.appBar;
                appBar.setRightSecondaryButtonType(menuAction);
                // Sets the unread flag again to its own current value, right after the button type
                // changes.
                appBar.setHasUnreadNotification(appBar.getHasUnreadNotification());
                // Only when the user session reports CLIX_SERVICE_DOWN is the bottom bar passed to
                // K3_2.a; any other status leaves it as it is.
                if (((UserSession) mainFragment.t().u()).serviceStatus == ServiceStatus.CLIX_SERVICE_DOWN) {
                    BottomNavigationBar bottomNavigation = binding.bottomNavigationBar;
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(bottomNavigation, "bottomNavigationBar");
                    K3_2.a(bottomNavigation);
                }
                return Unit.INSTANCE;
            case 1:
                SingleUseValue singleUseValue = (SingleUseValue) obj;
                // A null wrapper and a null take result both end the branch without running
                // anything.
                if (singleUseValue != null) {
                    kotlin.jvm.functions.Function0 function0 = (kotlin.jvm.functions.Function0) singleUseValue.take();
                    if (function0 != null) {
                        // The call on pendingAction with null comes before the action runs, so
                        // anything the action itself does to pendingAction happens after it.
                        mainFragment.getMainViewModel().pendingAction.l(null);
                        function0.invoke();
                    }
                }
                return Unit.INSTANCE;
            case 2:
                // Navigation runs only when take returns non-null. The nav controller is found
                // under the same view id that MainActivityCallback uses for links.
                if (((Unit) ((SingleUseValue) obj).take()) != null) {
                    DialogHelpersKt.findActivityNavController(mainFragment.t(), 2131428235).n(new U0.a_2(2131427518));
                }
                return Unit.INSTANCE;
            case 3:
                Boolean bool2 = (Boolean) ((SingleUseValue) obj).take();
                if (bool2 != null) {
                    // Passed through as it is, so false reaches the app bar just as true does.
                    boolean hasUnread = bool2;
                    ViewBinding viewBinding1 = mainFragment.binding;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(viewBinding1);
                    ((FragmentMainBinding) viewBinding1).appBar.setHasUnreadNotification(hasUnread);
                }
                return Unit.INSTANCE;
            case 4:
                Boolean isTransparent = (Boolean) obj;
                ViewBinding viewBinding2 = mainFragment.binding;
                kotlin.jvm.internal.Intrinsics.checkNotNull(viewBinding2);
                FragmentMainBinding binding2 = (FragmentMainBinding) viewBinding2;
                // A null value throws here instead of falling back to one of the two themes.
                kotlin.jvm.internal.Intrinsics.checkNotNull(isTransparent);
                // Transparent uses color 0, which is fully transparent, with the LIGHT theme;
                // opaque uses -1, which is opaque white, with the DARK theme.
                if (isTransparent.booleanValue()) {
                    AppBar appBar2 = binding2.appBar;
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(appBar2, "appBar");
                    appBar2.setBackgroundColor(0);
                    appBar2.setTheme(ThemeMode.LIGHT);
                } else {
                    AppBar appBar3 = binding2.appBar;
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(appBar3, "appBar");
                    appBar3.setBackgroundColor(-1);
                    appBar3.setTheme(ThemeMode.DARK);
                }
                return Unit.INSTANCE;
            default:
                SingleUseValue booleanEvent = (SingleUseValue) obj;
                // Reads the value field directly instead of calling take; a null value fails when
                // it is unboxed.
                if ((Boolean) booleanEvent.value) {
                    ViewBinding viewBinding3 = mainFragment.binding;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(viewBinding3);
                    BottomNavigationBar bottomNavigation2 = ((FragmentMainBinding) viewBinding3).bottomNavigationBar;
                    // This call only forces a null check on the bar.
                    bottomNavigation2.getClass();
                    MenuItem2 nav = MenuItem2.BADGES;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(nav, "nav");
                    r6.k_2 navigationBarMenuView = bottomNavigation2.binding.bottomNavigation;
                    int item = nav.getIdentifier();
                    f6.b_2 menu = navigationBarMenuView.b;
                    menu.getClass();
                    r6.e_2.e(item);
                    // Badges are stored in menu.q under the item's identifier. An existing badge
                    // is reused; otherwise a new one is created and stored, so the next call finds
                    // it.
                    SparseArray badgeDrawables = menu.q;
                    c6.a_2 existingBadge = (c6.a_2) badgeDrawables.get(item);
                    c6.a_2 badge = existingBadge;
                    if (existingBadge == null) {
                        c6.a_2 newBadge = new c6.a_2(menu.getContext(), null);
                        badgeDrawables.put(item, newBadge);
                        badge = newBadge;
                    }
                    r6.e_2.e(item);
                    // Scans the item views for the one whose view id equals the item identifier.
                    // If the array is null or no view matches, the badge stays in the map but is
                    // not attached to any view.
                    r6.c_2[] navigationBarItemViews = menu.f;
                    r6.c_2 navigationBarItemView = null;
                    if (navigationBarItemViews != null) {
                        int length = navigationBarItemViews.length;
                        int index = 0;
                        while (true) {
                            if (index >= length) {
                                break;
                            }
                            if (navigationBarItemViews[index].getId() == item) {
                                navigationBarItemView = navigationBarItemViews[index];
                                break;
                            }
                            index++;
                        }
                    }
                    if (navigationBarItemView != null) {
                        navigationBarItemView.setBadge(badge);
                    }
                    Context context = bottomNavigation2.getContext();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                    // One color, read through h0.b_2.a for a resource id, goes into both badge
                    // state entries and into the background's color list.
                    int alertIconColor = h0.b_2.a(context, 2131099708);
                    c6.c_2 badgeState = badge.e;
                    badgeState.a.b = Integer.valueOf(alertIconColor);
                    badgeState.b.b = Integer.valueOf(alertIconColor);
                    ColorStateList withAlpha = ColorStateList.valueOf(alertIconColor);
                    x6.h_2 shapeDrawable = badge.b;
                    // Sets the new list and invalidates the badge only when the drawable does not
                    // already hold this exact list object.
                    if (shapeDrawable.a.c != withAlpha) {
                        shapeDrawable.n(withAlpha);
                        badge.invalidateSelf();
                    }
                } else {
                    ViewBinding viewBinding4 = mainFragment.binding;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(viewBinding4);
                    BottomNavigationBar bottomNavigation3 = ((FragmentMainBinding) viewBinding4).bottomNavigationBar;
                    bottomNavigation3.getClass();
                    MenuItem2 nav2 = MenuItem2.BADGES;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(nav2, "nav");
                    BottomNavigationViewBinding bottomNavigationViewBinding = bottomNavigation3.binding;
                    r6.k_2 navigationBarMenuView2 = bottomNavigationViewBinding.bottomNavigation;
                    int item2 = nav2.getIdentifier();
                    // Removal runs only when a badge is stored for the BADGES identifier;
                    // otherwise the branch does nothing.
                    if (((c6.a_2) navigationBarMenuView2.b.q.get(item2)) != null) {
                        int itemId = nav2.getIdentifier();
                        r6.e_2 menu2 = bottomNavigationViewBinding.bottomNavigation.b;
                        menu2.getClass();
                        r6.e_2.e(itemId);
                        SparseArray badgeDrawables2 = menu2.q;
                        // Read before the detaching step, so the map entry can still be removed at
                        // the end.
                        c6.a_2 removedBadge = (c6.a_2) badgeDrawables2.get(itemId);
                        r6.e_2.e(itemId);
                        r6.c_2[] itemViews = menu2.f;
                        r6.c_2 itemView = null;
                        if (itemViews != null) {
                            int length2 = itemViews.length;
                            for (int index2 = 0; index2 < length2; index2++) {
                                if (itemViews[index2].getId() == itemId) {
                                    itemView = itemViews[index2];
                                    break;
                                }
                            }
                        }
                        // Detaching runs only when a matching item view is found and its B0 field
                        // is non-null.
                        if (itemView != null && itemView.B0 != null) {
                            View iconView = itemView.k;
                            if (iconView != null) {
                                // Clipping is switched on for the item view before the badge is
                                // taken off.
                                itemView.setClipChildren(true);
                                itemView.setClipToPadding(true);
                                c6.a_2 attachedBadge = itemView.B0;
                                if (attachedBadge != null) {
                                    // The badge sits either on an anchor frame's foreground or on the icon overlay.
                                    Reference anchorRef = attachedBadge.m;
                                    if ((anchorRef != null ? (FrameLayout) anchorRef.get() : null) != null) {
                                        Reference anchorRef2 = attachedBadge.m;
                                        (anchorRef2 != null ? (FrameLayout) anchorRef2.get() : null).setForeground(null);
                                    } else {
                                        iconView.getOverlay().remove(attachedBadge);
                                    }
                                }
                            }
                            // Set to null even when the icon view is null, so the item view no
                            // longer holds the badge it had.
                            itemView.B0 = null;
                        }
                        if (removedBadge != null) {
                            // The map entry is removed last, so a later show event creates a new
                            // badge instead of reusing this one.
                            badgeDrawables2.remove(itemId);
                        }
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
