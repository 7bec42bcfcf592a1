/*
 * Acts as the observer set for the badge location check-in fragment, with kind choosing one of
 * five reactions. Kinds 0 to 2 unwrap single-use values: a scanned string, a success signal and an
 * API error. Kind 3 runs when check-in finishes; it closes this screen and either ends the badge
 * flow or returns to the badge information and reloads. The default kind pauses the scanner view
 * that kind 0 resumes.
 */
package app.badges.ui;

import H5.FragmentNavigationKt;
import H5.LiveEventBus;

import app.flow.collect.TextBuilderUtils;

import androidx.lifecycle.ViewModelKt;

import Ea.CouponListViewModel;
import Ea.LoadBadgeLocationSuspendLambda;
import Ea.RewardsViewModel;
import Fa.BaseFragment;
import Pe.ListFactory;
import app.di2.AppConstants;
import app.dialog.DialogHelpersKt;
import app.lifecycle.observer.SingleUseValue;
import api.ApiError;

import com.weldavik.app.R;
import com.weldavik.app.databinding.FragmentBadgeLocationCheckInBinding;
import com.weldavik.app.model.badges.Badge;
import com.weldavik.app.model.badges.BadgeLocation;
import com.weldavik.app.view.badges.BadgeDetailActivity;
import com.weldavik.app.view.badges.BadgeLocationCheckInFragment;
import com.weldavik.app.view.badges.BadgesFragment;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import coroutines.CoroutineLauncher;
import kotlin.Unit;
import kotlin.Lazy;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class BadgeLocationCheckInHandler extends Lambda implements Function1 {
    /**
     * Picks the branch in invoke; values above 3 all fall to the scanner-pause branch.
     */
    public final int kind;
    public final BadgeLocationCheckInFragment fragment;

    public BadgeLocationCheckInHandler(BadgeLocationCheckInFragment badgeLocationCheckInFragment, int i) {
        super(1);
        this.kind = i;
        this.fragment = badgeLocationCheckInFragment;
    }

    @Override // cf.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                String str = (String) ((SingleUseValue) obj).take();
                // A null from take() means there is nothing to handle, so the whole branch is
                // skipped, including the scanner resume.
                if (str != null) {
                    BadgeLocationCheckInFragment fragment = this.fragment;
                    // An empty scan result counts as a failed scan and shows the failure dialog
                    // instead of starting a load.
                    if (str.length() == 0) {
                        BadgeLocationCheckInFragment.showFailureDialog(fragment);
                    } else {
                        RewardsViewModel viewModel = fragment.getViewModel3();
                        // The load runs in the view model's scope, so it is cancelled together
                        // with that view model rather than the fragment's view.
                        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), null, null, new LoadBadgeLocationSuspendLambda(viewModel, null), 3);
                    }
                    ((FragmentBadgeLocationCheckInBinding) fragment.binding).scannerView.resume();
                }
                return Unit.INSTANCE;
            }
            case 1:
                if ((Unit) ((SingleUseValue) obj).take() != null) {
                    BaseFragment baseFragment = this.fragment;
                    // The dialog key joins the app config's promptDialogAction with
                    // ".location.check.in.success"; the title and button text come from string
                    // resources.
                    DialogHelpersKt.showAlertDialogWithDefaults(FragmentNavigationKt.findController(baseFragment), TextBuilderUtils.concat(((AppConstants) baseFragment.getParentActivity().getAppConfig()).promptDialogAction, ".location.check.in.success"), baseFragment.formatString(R.string.success), "", baseFragment.formatString(R.string.general_ok), null, R.drawable.alert_success, false, 16);
                }
                return Unit.INSTANCE;
            case 2: {
                ApiError apiError = (ApiError) ((SingleUseValue) obj).take();
                if (apiError != null) {
                    BadgeLocationCheckInFragment fragment = this.fragment;
                    // The failure dialog appears only when canAccess returns false for this error;
                    // otherwise the dialog is left to that call.
                    if (!BaseFragment.canAccess(fragment, apiError)) {
                        BadgeLocationCheckInFragment.showFailureDialog(fragment);
                    }
                }
                return Unit.INSTANCE;
            }
            case 3: {
                Boolean bool = (Boolean) obj;
                BadgeLocationCheckInFragment fragment = this.fragment;
                // This screen is always popped before the completion check below, whichever
                // outcome follows.
                DialogHelpersKt.findFragmentNavController(fragment).popBackStack();
                FragmentCallback fragmentCallback = fragment.callback;
                // The callback must have been set; if not, this throws
                // UninitializedPropertyAccessException and nothing after runs.
                if (fragmentCallback == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("fragmentCallback");
                    throw null;
                }
                BadgeDetailActivity badgeDetailActivity = (BadgeDetailActivity) fragmentCallback;
                Lazy lazy = badgeDetailActivity.viewModel4;
                Badge value = (Badge) ((CouponListViewModel) lazy.getValue()).badgeLiveData.getValue();
                // The badge and its location list must already be loaded; checkNotNull throws on
                // either being null.
                Intrinsics.checkNotNull(value);
                List<BadgeLocation> locations = value.getLocations();
                Intrinsics.checkNotNull(locations);
                Iterable iterable = locations;
                boolean z = iterable instanceof Collection;
                int i = 0;
                if (!z || !((Collection) iterable).isEmpty()) {
                    Iterator it = iterable.iterator();
                    while (it.hasNext()) {
                        // Only locations whose checked flag is exactly TRUE are counted; a null
                        // flag counts as unchecked. The overflow guard throws if the count wraps
                        // negative.
                        if (Intrinsics.areEqual(((BadgeLocation) it.next()).getChecked(), Boolean.TRUE) && (i = i + 1) < 0) {
                            ListFactory.throwCountOverflow();
                            throw null;
                        }
                    }
                }
                // A match means every location but one was already checked, so this check-in
                // completes the badge. For example, 4 locations with 3 checked gives 3 == 4 - 1.
                // With 1 of 4 checked, the else branch runs instead.
                if (i == locations.size() - 1) {
                    // The refresh event goes on a bus key ending with BadgesFragment's simple
                    // class name, before the activity finishes.
                    LiveEventBus.get("com.weldavik.app.refresh." + Reflection.getOrCreateKotlinClass(BadgesFragment.class).getSimpleName()).post(Unit.INSTANCE);
                    badgeDetailActivity.finish();
                } else {
                    // The badges nav host is popped back to the nav_badge_information destination,
                    // and the coupons are reloaded to reflect the new check-in.
                    DialogHelpersKt.findActivityNavController(badgeDetailActivity, R.id.nav_host_badges).popBackStackUpTo(R.id.nav_badge_information, true);
                    ((CouponListViewModel) lazy.getValue()).loadCoupons();
                }
                return Unit.INSTANCE;
            }
            default: {
                // The boolean is ignored; any emission pauses the scanner.
                Boolean bool = (Boolean) obj;
                ((FragmentBadgeLocationCheckInBinding) this.fragment.binding).scannerView.pause();
                return Unit.INSTANCE;
            }
        }
    }
}
