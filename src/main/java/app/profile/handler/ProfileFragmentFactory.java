/*
 * Zero-argument actions tied to a ProfileFragment and chosen by kind. Kind 0 builds a
 * RewardCountdownTimer. Kinds 1 to 3 open the edit-profile screen through the host activity's nav
 * controller. Kind 4 hands SubmitRegistrationCoroutine to the view model's scope. Kind 5 builds a
 * ParkingDetailFactory result from the parent activity. Any other kind resolves a
 * SocialLoginService. Kinds 1 to 4 return Unit, and the others return the object they build.
 */
package app.profile.handler;

import app.scope.ActivityHolderFactory;

import kotlin.Unit;

import Pe.j;

import app.auth2.SocialLoginService;

import app.dialog.DialogHelpersKt;

import app.reward.ui.RewardCountdownTimer;

import app.telemetry.ParkingDetailFactory;

import app.viewmodel.AccountViewModel;

import app.viewmodel.SubmitRegistrationCoroutine;

import androidx.lifecycle.ViewModelKt;

import com.weldavik.app.view.profile.ProfileActivity;
import com.weldavik.app.view.profile.ProfileFragment;
import com.weldavik.app.view.profile.viewModel.EditType;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import kotlin.jvm.functions.Function0;

import qh.a_2;

import xg.A_2;

public final class ProfileFragmentFactory extends Lambda implements Function0 {
    public final ProfileFragment fragment;
    public final int kind;

    public ProfileFragmentFactory(ProfileFragment profileFragment, int n) {
        this.kind = n;
        this.fragment = profileFragment;
        super(0);
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return new RewardCountdownTimer(this.fragment);
            case 1:
                ProfileActivity profileActivity = (ProfileActivity) this.fragment.fragmentCallback;
                // Kinds 1, 2 and 3 differ only in the EditType given to ActionToEditProfile: NAME,
                // EMAIL or PASSWORD. Each one casts fragmentCallback to ProfileActivity, so the
                // host must be one.
                DialogHelpersKt.findActivityNavController(profileActivity, 2131427998).navigate(new ActionToEditProfile(EditType.NAME));
                return Unit.INSTANCE;
            case 2:
                ProfileActivity profileActivity2 = (ProfileActivity) this.fragment.fragmentCallback;
                DialogHelpersKt.findActivityNavController(profileActivity2, 2131427998).navigate(new ActionToEditProfile(EditType.EMAIL));
                return Unit.INSTANCE;
            case 3:
                ProfileActivity profileActivity3 = (ProfileActivity) this.fragment.fragmentCallback;
                DialogHelpersKt.findActivityNavController(profileActivity3, 2131427998).navigate(new ActionToEditProfile(EditType.PASSWORD));
                return Unit.INSTANCE;
            case 4:
                AccountViewModel accountViewModel = this.fragment.getAccountViewModel();
                // The coroutine gets the AccountViewModel and a null continuation, and is passed
                // with viewModelScope to A_2.p. The returned value is dropped and Unit is
                // returned.
                A_2.p(ViewModelKt.getViewModelScope(accountViewModel), null, null, new SubmitRegistrationCoroutine(accountViewModel, null), 3);
                return Unit.INSTANCE;
            case 5:
                return ParkingDetailFactory.create(this.fragment.getParentActivity());
            default:
                // The default branch gives get a kind-5 factory for the same fragment, so its
                // input comes from the branch that builds from the parent activity.
                return new a_2(2, j.z(new Object[]{ActivityHolderFactory.forFragment(this.fragment).get(new ProfileFragmentFactory(this.fragment, 5), Reflection.getOrCreateKotlinClass(SocialLoginService.class), null)}));
        }
    }
}
