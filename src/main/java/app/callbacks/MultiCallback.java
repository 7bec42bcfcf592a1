/*
 * Routes many unrelated callback interfaces through one object: the integer kind picks which
 * branch runs, and target holds the object that branch acts on. Each interface method casts target
 * to the type its branch expects, so kind and target must be paired correctly when the object is
 * built, or a ClassCastException is thrown when the callback fires. The accept method turns stream
 * events into screen actions such as code matching, navigation, filter resets and placeholder
 * visibility. The other methods pass network call outcomes to a continuation, write phone
 * validation results to LiveData, pad barcodes, and pass a stored location to a listener.
 */
package app.callbacks;

import app.work.DispatchRunnable;

import app.auth.ui.BaseAuthViewModel;

import C.A_2;

import app.badges.ui.BadgeLocationCallback;
import app.badges.ui.BadgesRequestLoginCallback;

import Cg.B_2;

import Ch.P_2;
import Ch.h_2;
import Ch.m_2;
import Ch.s_2;

import F5.r_2;

import com.tormera.ui_utils.extension.ViewVisibilityKt;

import kotlin.ResultKt;

import app.navigation.actions.RewardFilterListener;

import app.filters.FilterRangeKt;

import Ig.H_2;

import Oe.j;

import androidx.navigation.NavController;

import W.i_2;

import android.location.Location;

import androidx.camera.core.impl.G_2;
import androidx.camera.core.impl.W_2;
import androidx.camera.core.impl.X_2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.MutableLiveData;

import app.lifecycle.observer.SingleUseValue;

import com.weldavik.app.databinding.FragmentHappeningsListBinding;
import com.weldavik.app.databinding.FragmentRewardFilterBinding;
import com.weldavik.app.model.badges.BadgeLocation;
import com.weldavik.app.model.enums.PortalRoute;
import com.weldavik.app.view.MainActivity;
import com.weldavik.app.view.badges.BadgeDetailActivity;
import com.weldavik.app.view.badges.BadgeLocationCheckInFragment;
import com.weldavik.app.view.badges.BadgeLocationFragment;
import com.weldavik.app.view.badges.BadgesActivity;
import com.weldavik.app.view.badges.BadgesRequestLoginFragment;
import com.weldavik.app.view.base.BaseActivity;
import com.weldavik.app.view.general.TncActivity;
import com.weldavik.app.view.general.queue.QueueStaffPasscodeFragment;
import com.weldavik.app.view.happenings.HappeningsDetailFragment;
import com.weldavik.app.view.happenings.HappeningsListFragment;
import com.weldavik.app.view.rewards.redemption.RedemptionDetailFragment;
import com.weldavik.app.view.rewards.redemption.RedemptionsListFragment;
import com.weldavik.app.view.rewards.reward.RewardsFragment;
import com.weldavik.app.view.rewards.reward.base.BaseRewardsFilterFragment;
import com.weldavik.app.view.rewards.reward.base.BaseRewardsListFragment;
import com.weldavik.app.view.rewards.reward.view.RedeemDialog;
import com.weldavik.app.view.settings.SettingsFragment;
import com.weldavik.app.view.splash.LanguageFragment;

import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.atomic.AtomicReference;

import app.nav.AppLanguage;

import app.nav.args.RedemptionCallback;

import app.navigation.RegisterRouteAction;

import app.dialog.DialogHelpersKt;

import app.badges2.RewardsViewModel;

import app.di2.LocaleManager;

import validation.PhoneNumberChecker;

import k8.q_2;

import m5.k_2;

import app.language.FragmentCallback;

import app.validators.ValidatorProvider;

import app.tasks.RefreshRunnable;
import androidx.viewbinding.ViewBinding;

/**
 * Shared implementation behind many small callbacks; {@code kind} selects which behaviour runs.
 */
public final class MultiCallback implements A_2, q_2, E3.g_2, G.c_2, io.reactivex.rxjava3.functions.Consumer, h_2, m_2, k_2, i_2 {
	/**
	 * Chooses the branch in every switch. It is final, so one instance keeps a single behaviour
	 * for its whole life.
	 */
	public final int kind;
	/**
	 * Its runtime type depends on kind. The one-argument constructor sets it for a few kinds and
	 * leaves it null for kind 13.
	 */
	public Object target;

	public MultiCallback(int kind, Object target) {
		this.kind = kind;
		this.target = target;
	}

	/**
	 * Builds a kind-0 callback, whose target comes from the default branch of the one-argument
	 * constructor. It then hands parkingService.c a DispatchingCallback that wraps this callback
	 * and the service. The callback is returned so the caller keeps the same instance the wrapper
	 * refers to.
	 */
	public static MultiCallback listenTo(G_2 parkingService) {
		MultiCallback callback = new MultiCallback(0);
		parkingService.c(new DispatchingCallback(callback, 0, parkingService));
		return callback;
	}

	private void handleError(Throwable throwable) {
	}

	@Override
	public void G(Throwable throwable) {
		// For kind 4 the throwable is dropped. Every other kind passes it, with a fixed tag and
		// message, to r_2.j.
		switch (this.kind) {
			case 4:
				break;
			default:
				r_2.j("SurfaceProcessorNode", "Downstream node failed to provide Surface.", throwable);
				break;
		}
	}

	@Override
	public void a(Object object) {
		// For kind 4 the arrived value is ignored and target, a Runnable, is run.
		switch (this.kind) {
			case 4: {
				Void result = (Void) object;
				((Runnable) this.target).run();
				return;
			}
			default: {
				L.r_2 frame = (L.r_2) object;
				// getClass() makes a null frame throw NullPointerException before the node is
				// touched.
				frame.getClass();
				L.h_2 node = (L.h_2) ((x2.d_2) this.target).b;
				// When the node's flag e is set, the frame is closed here instead of being handed
				// to node.b.
				if (node.e.get()) {
					frame.close();
				} else node.b(new DispatchRunnable(node, 15, frame), new RefreshRunnable(9, frame));
				return;
			}
		}
	}

	@Override
	public void accept(Object object) {
		switch (this.kind) {
			// The check-in code matches only when it equals the code of the location currently
			// held in couponsLiveData. If no location is loaded, the comparison is against null
			// and fails. For example, with a stored code "A1", the input "A1" posts
			// SingleUseValue("A1") and "B2" posts SingleUseValue("").
			case 6: {
				String code = (String) object;
				kotlin.jvm.internal.Intrinsics.checkNotNullParameter(code, "it");
				RewardsViewModel viewModel = ((BadgeLocationCheckInFragment) this.target).getViewModel();
				viewModel.getClass();
				BadgeLocation location = (BadgeLocation) viewModel.couponsLiveData.getValue();
				boolean validation = kotlin.jvm.internal.Intrinsics.areEqual(location != null ? location.getCode() : null, code);
				MutableLiveData messageLiveData = viewModel.detailsLiveData;
				if (validation) messageLiveData.setValue(new SingleUseValue(code));
				else messageLiveData.setValue(new SingleUseValue(""));
				return;
			}
			case 7: {
				kotlin.jvm.internal.Intrinsics.checkNotNullParameter((kotlin.Unit) object, "it");
				BadgeLocationCallback callback2 = ((BadgeLocationFragment) this.target).callback;
				// Reading an unset callback throws through
				// throwUninitializedPropertyAccessException. The following throw null is never
				// reached; it only ends the branch for the compiler. The same pattern repeats in
				// the later branches.
				if (callback2 == null) {
					kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("fragmentCallback");
					throw null;
				}
				// The callback is cast to BadgeDetailActivity, so any other implementation of
				// BadgeLocationCallback fails here.
				BaseActivity.navigateWithDirections((BadgeDetailActivity) callback2, new U0.a_2(2131427462));
				return;
			}
			case 8: {
				kotlin.jvm.internal.Intrinsics.checkNotNullParameter((kotlin.Unit) object, "it");
				BadgesRequestLoginCallback callback1 = ((BadgesRequestLoginFragment) this.target).callback;
				if (callback1 == null) {
					kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("fragmentCallback");
					throw null;
				}
				// Looks up the activity's navigation controller by container id, then navigates
				// with an action that carries the REGISTER route.
				NavController navController1 = DialogHelpersKt.findActivityNavController((BadgesActivity) callback1, 2131427998);
				PortalRoute registerRoute = PortalRoute.REGISTER;
				kotlin.jvm.internal.Intrinsics.checkNotNullParameter(registerRoute, "route");
				navController1.navigate(new RegisterRouteAction(registerRoute));
				return;
			}
			case 11: {
				kotlin.jvm.internal.Intrinsics.checkNotNullParameter((kotlin.Unit) object, "it");
				RedemptionCallback callback6 = ((RedemptionDetailFragment) this.target).listener;
				if (callback6 == null) {
					kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("fragmentCallback");
					throw null;
				}
				callback6.onRedeemed();
				return;
			}
			case 12:
				kotlin.jvm.internal.Intrinsics.checkNotNullParameter((kotlin.Unit) object, "it");
				((RedemptionsListFragment) this.target).handleActionClick();
				return;
			case 15: {
				kotlin.jvm.internal.Intrinsics.checkNotNullParameter((kotlin.Unit) object, "it");
				((kotlin.jvm.functions.Function0) this.target).invoke();
				return;
			}
			case 17:
				kotlin.jvm.internal.Intrinsics.checkNotNullParameter((kotlin.Unit) object, "it");
				((TncActivity) this.target).onBackPressed();
				return;
			case 18: {
				kotlin.jvm.internal.Intrinsics.checkNotNullParameter((kotlin.Unit) object, "it");
				RewardFilterListener rewardsFragmentCallback = ((RewardsFragment) this.target).callback;
				if (rewardsFragmentCallback == null) {
					kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("fragmentCallback");
					throw null;
				}
				rewardsFragmentCallback.onClearFilters();
				return;
			}
			// Resets the selection first. Then each slider is set to a two-value list [lower,
			// upper] taken from the current filter options. For example, a price range of 0 to 500
			// gives [0.0f, 500.0f]. The binding is null-checked each time it is read, so this
			// fails if the view has already been destroyed.
			case 20: {
				kotlin.jvm.internal.Intrinsics.checkNotNullParameter((kotlin.Unit) object, "it");
				BaseRewardsFilterFragment fragment8 = (BaseRewardsFilterFragment) this.target;
				fragment8.updateSelection(true, true, true);
				ViewBinding binding = fragment8.binding;
				kotlin.jvm.internal.Intrinsics.checkNotNull(binding);
				FragmentRewardFilterBinding rewardFilterBinding = (FragmentRewardFilterBinding) binding;
				List priceValues = Pe.p_2.f(Float.valueOf((float) FilterRangeKt.lowerValue(fragment8.getFilterOptions().priceRange)), Float.valueOf((float) FilterRangeKt.upperValue(fragment8.getFilterOptions().priceRange)));
				rewardFilterBinding.priceSlider.setValues(priceValues);
				ViewBinding currentViewBinding1 = fragment8.binding;
				kotlin.jvm.internal.Intrinsics.checkNotNull(currentViewBinding1);
				FragmentRewardFilterBinding rewardFilterBinding1 = (FragmentRewardFilterBinding) currentViewBinding1;
				List distanceValues = Pe.p_2.f(Float.valueOf((float) FilterRangeKt.lowerValue(fragment8.getFilterOptions().distanceRange)), Float.valueOf((float) FilterRangeKt.upperValue(fragment8.getFilterOptions().distanceRange)));
				rewardFilterBinding1.distanceSlider.setValues(distanceValues);
				return;
			}
			case 21:
				kotlin.jvm.internal.Intrinsics.checkNotNullParameter((kotlin.Unit) object, "it");
				((BaseRewardsListFragment) this.target).rewardViewModel.refresh();
				return;
			case 22: {
				kotlin.jvm.internal.Intrinsics.checkNotNullParameter((kotlin.Unit) object, "it");
				DialogHelpersKt.findFragmentNavController((QueueStaffPasscodeFragment) this.target).q();
				return;
			}
			case 23: {
				kotlin.jvm.internal.Intrinsics.checkNotNullParameter((kotlin.Unit) object, "it");
				RedeemDialog dialog = (RedeemDialog) this.target;
				// The result is stored on the back stack under the dialog's resultKey before the
				// dialog is dismissed. dismissAllowingStateLoss does not throw if the fragment's
				// state has already been saved.
				DialogHelpersKt.setBackStackResult(DialogHelpersKt.findFragmentNavController(dialog), dialog.getState().resultKey, Boolean.TRUE);
				dialog.dismissAllowingStateLoss();
				return;
			}
			case 25:
				kotlin.jvm.internal.Intrinsics.checkNotNullParameter((kotlin.Unit) object, "it");
				((HappeningsDetailFragment) this.target).onButtonClicked();
				return;
			// A true value hides the placeholder and a false value shows it. The binding must
			// still exist, or checkNotNull throws.
			case 26: {
				boolean booleanValue = (Boolean) object;
				ViewBinding currentViewBinding = ((HappeningsListFragment) this.target).binding;
				kotlin.jvm.internal.Intrinsics.checkNotNull(currentViewBinding);
				ConstraintLayout placeholder = ((FragmentHappeningsListBinding) currentViewBinding).placeholder.rootView;
				if (!booleanValue) ViewVisibilityKt.show(placeholder);
				else ViewVisibilityKt.hide(placeholder);
				return;
			}
			case 27:
				kotlin.jvm.internal.Intrinsics.checkNotNullParameter((kotlin.Unit) object, "it");
				((SettingsFragment) this.target).onButtonClicked();
				return;
			// Every kind with no branch above ends up here, so it must be given a LanguageFragment
			// target. The call selects Traditional Chinese through the activity's
			// onLanguageSelected.
			default: {
				kotlin.jvm.internal.Intrinsics.checkNotNullParameter((kotlin.Unit) object, "it");
				FragmentCallback callback5 = ((LanguageFragment) this.target).callback;
				if (callback5 == null) {
					kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("fragmentCallback");
					throw null;
				}
				AppLanguage page = AppLanguage.TRADITIONAL_CHINESE;
				((MainActivity) callback5).onLanguageSelected(page);
				return;
			}
		}
	}

	@Override
	public Object c(Object cvtInput) {
		H_2 call = (H_2) cvtInput;
		return Optional.ofNullable(((m_2) this.target).c(call));
	}

	@Override
	public Object e(W.h_2 callback) {
		G.d_2 futureChain = (G.d_2) this.target;
		com.bumptech.glide.d_2.f("The result can only set once!", futureChain.b == null);
		futureChain.b = callback;
		return "FutureChain[" + futureChain + "]";
	}

	/**
	 * Under the lock held in capture.n, takes and clears the pending value in one step, so each
	 * value is handled at most once. F() runs only when a value was pending and it differs from
	 * B(). For example, a pending 2 with B() returning 1 triggers F(), while a pending 1 with B()
	 * returning 1, or no pending value, does nothing.
	 */
	public void retryIfChanged() {
		C.H_2 capture = (C.H_2) this.target;
		AtomicReference lock = capture.n;
		synchronized (lock) {
			Integer latest = (Integer) capture.n.getAndSet(null);
			if (latest != null && latest.intValue() != capture.B()) capture.F();
		}
	}

	@Override
	public void k(Ch.e_2 call, Throwable t) {
		kotlin.jvm.internal.Intrinsics.checkNotNullParameter(call, "call");
		kotlin.jvm.internal.Intrinsics.checkNotNullParameter(t, "t");
		j failure = ResultKt.createFailure(t);
		((xg.f_2) this.target).resumeWith(failure);
	}

	@Override
	public void n(Ch.e_2 call, P_2 response) {
		kotlin.jvm.internal.Intrinsics.checkNotNullParameter(call, "call");
		kotlin.jvm.internal.Intrinsics.checkNotNullParameter(response, "response");
		boolean successful = response.a.b();
		kotlin.coroutines.Continuation continuation = (xg.f_2) this.target;
		if (successful) {
			Object body = response.b;
			if (body == null) {
				m7.b_2 request = call.r0();
				request.getClass();
				Object tag = s_2.class.cast(((Map) request.f).get(s_2.class));
				kotlin.jvm.internal.Intrinsics.checkNotNull(tag);
				s_2 invocation = (s_2) tag;
				continuation.resumeWith(ResultKt.createFailure(new Oe.c_2("Response from " + invocation.a.getName() + "." + invocation.c.getName()
						+ " was null but response body type was declared as non-null")));
			} else {
				continuation.resumeWith(body);
			}
		} else {
			continuation.resumeWith(ResultKt.createFailure(new B_2(response)));
		}
	}

	@Override
	public void o(Object consumer) {
		L5.f_2 listener = (L5.f_2) consumer;
		Location location = (Location) this.target;
		((com.onesignal.location.internal.controller.impl.f_2) listener).onLocationChanged(location);
	}

	@Override
	public Object v(Object phoneCountryCode, Object object) {
		String code = (String) phoneCountryCode;
		String phone = (String) object;
		BaseAuthViewModel viewModel = (BaseAuthViewModel) this.target;
		ValidatorProvider validator = (ValidatorProvider) viewModel.koinDependency.getValue();
		String codeText = String.valueOf(code);
		String phoneText = String.valueOf(phone);
		boolean valid = ((PhoneNumberChecker) validator).isValidPhoneNumber(codeText, phoneText);
		ValidatorProvider validator1 = (ValidatorProvider) viewModel.koinDependency.getValue();
		String codeText1 = String.valueOf(code);
		String phoneText1 = String.valueOf(phone);
		Integer format = ((PhoneNumberChecker) validator1).getPhoneNumberLength(codeText1, phoneText1);
		// A null expected length counts as 0, so any invalid input reports an error, and a null
		// phone counts as length 0. For example, with an expected length of 8, an invalid "1234"
		// posts "" and an invalid "12345678" posts the localized error.
		MutableLiveData errorLiveData = viewModel.phoneNumberError;
		String message;
		// Only report an error once the input is long enough to be a complete number.
		if (!valid && (phone != null ? phone.length() : 0) >= (format != null ? format.intValue() : 0)) {
			Object[] args = new Object[0];
			message = ((LocaleManager) viewModel.stringProvider).getString(2132017561, args);
		} else {
			message = "";
		}
		errorLiveData.setValue(new SingleUseValue(message));
		return valid;
	}

	@Override
	public s8.b_2 z(String str, k8.a_2 barcodeFormat, int i, int i2, EnumMap enumMap) {
		if (barcodeFormat != k8.a_2.UPC_A) throw new IllegalArgumentException("Can only encode UPC-A, but got ".concat(String.valueOf(barcodeFormat)));
		// UPC-A is encoded as EAN-13 with a leading zero.
		String padded = "0".concat(String.valueOf(str));
		return ((B8.h_2) this.target).z(padded, k8.a_2.EAN_13, i, i2, enumMap);
	}

	/**
	 * Fills target according to kind: kind 1 gets the B8.h_2 that z delegates to, kind 19 gets
	 * H8.a_2.e, and kind 13 leaves target null. Any other kind, including kind 0 used by listenTo,
	 * gets X_2.k().
	 */
	public MultiCallback(int kind) {
		this.kind = kind;
		switch (kind) {
			case 1:
				this.target = new B8.h_2(0);
				return;
			case 13:
				return;
			case 19:
				this.target = H8.a_2.e;
				return;
			default:
				this.target = X_2.k();
				return;
		}
	}

	@Override
	public W_2 b() {
		throw null;
	}
}
