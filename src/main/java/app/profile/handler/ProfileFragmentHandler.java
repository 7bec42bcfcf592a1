/*
 * One-argument observer tied to a ProfileFragment, with kind selecting how an emitted value is
 * handled. Kinds 1 to 6, 9 and the default unwrap a SingleUseValue with take() and act only on a
 * non-null result. Their actions are alert dialogs keyed from the app config's promptDialogAction
 * plus a suffix, rebinding the profile from the session user, setting field errors, or toggling
 * visibility. Kinds 0, 7 and 8 receive a plain Boolean instead and drive a dialog, a browser
 * launch or a view-model reset.
 */
package app.profile.handler;

import app.browser.BrowserLauncher;

import appconfig.model.User;

import kotlin.Unit;

import androidx.navigation.NavController;

import app.flow.collect.TextBuilderUtils;

import app.view.base.BaseFragment;

import app.dialog.DialogHelpersKt;

import app.di2.AppConstants;

import app.support.ActivationManager;

import app.lifecycle.observer.SingleUseValue;

import android.content.Context;

import com.weldavik.app.view.profile.ProfileActivity;
import com.weldavik.app.view.profile.ProfileFragment;

import kotlin.jvm.internal.Lambda;

import api.ApiError;
import api.ErrorDetail;

import kotlin.jvm.functions.Function1;

public final class ProfileFragmentHandler extends Lambda implements Function1 {
    public final ProfileFragment fragment;
    public final int kind;

    public ProfileFragmentHandler(ProfileFragment profileFragment, int n) {
        this.kind = n;
        this.fragment = profileFragment;
        super(1);
    }

    @Override
    public final Object invoke(Object object) {
        switch (kind) {
            case 0: {
                // Kind 0 shows its dialog only when the Boolean is false.
                boolean bl = (Boolean)object;
                if (!bl) {
                    BaseFragment baseFragment = this.fragment;
                    // The dialog key joins promptDialogAction with '.wechat.install'. Other
                    // branches use '.wechat', '.facebook' and their '.existed' forms, so each case
                    // gets its own key.
                    DialogHelpersKt.showAlertDialogWithDefaults(DialogHelpersKt.findFragmentNavController(baseFragment),
                            TextBuilderUtils.buildKey(((AppConstants)baseFragment.getParentActivity().getAppConfig()).promptDialogAction, ".wechat.install"), baseFragment.formatString(2132017319),
                            baseFragment.formatString(2132017318), baseFragment.formatString(2132017383), baseFragment.formatString(2132017353), 0, false, 96);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                // A non-null Unit from take() shows the '.wechat' dialog and then rebinds the
                // profile.
                if ((Unit)((SingleUseValue)object).take() != null) {
                    ProfileFragment profileFragment = this.fragment;
                    DialogHelpersKt.showAlertDialogWithDefaults(DialogHelpersKt.findFragmentNavController(profileFragment),
                            TextBuilderUtils.buildKey(((AppConstants)profileFragment.getParentActivity().getAppConfig()).promptDialogAction, ".wechat"), profileFragment.formatString(2132017229),
                            profileFragment.formatString(2132017228), profileFragment.formatString(2132017397), null, 2131230869, false, 80);
                    // The session user is read from the ActivationManager after the dialog call,
                    // and a null user skips bindProfile.
                    User user = ((ActivationManager)profileFragment.getSessionManager()).session;
                    if (user != null) {
                        profileFragment.bindProfile(user);
                    }
                }
                return Unit.INSTANCE;
            }
            case 2: {
                // A taken ApiError becomes a '.wechat.existed' dialog whose message is the error
                // detail's text localized for the fragment's locale.
                ApiError apiError = (ApiError)((SingleUseValue)object).take();
                if (apiError != null) {
                    BaseFragment baseFragment = this.fragment;
                    NavController navController = DialogHelpersKt.findFragmentNavController(baseFragment);
                    String buildKey = TextBuilderUtils.buildKey(((AppConstants)baseFragment.getParentActivity().getAppConfig()).promptDialogAction,
                            ".wechat.existed");
                    String formatString = baseFragment.formatString(2132017319);
                    ErrorDetail errorDetail = apiError.getError();
                    String string = null;
                    if (errorDetail != null) {
                        string = errorDetail.getLocalizedMessage(baseFragment.getLocale());
                    }
                    String string2 = baseFragment.formatString(2132017397);
                    // object is reused to hold the message. A missing ErrorDetail or a null
                    // localized message becomes an empty string, so an ApiError with no detail
                    // yields the message "".
                    object = string;
                    if (string == null) {
                        object = "";
                    }
                    DialogHelpersKt.showAlertDialogWithDefaults(navController, buildKey, formatString, (String)object, string2, null, 2131230846, false, 80);
                }
                return Unit.INSTANCE;
            }
            case 3: {
                // Mirrors kind 1 with the '.facebook' key and its own title and message strings,
                // followed by the same session rebind.
                if ((Unit)((SingleUseValue)object).take() != null) {
                    ProfileFragment profileFragment = this.fragment;
                    DialogHelpersKt.showAlertDialogWithDefaults(DialogHelpersKt.findFragmentNavController(profileFragment),
                            TextBuilderUtils.buildKey(((AppConstants)profileFragment.getParentActivity().getAppConfig()).promptDialogAction, ".facebook"), profileFragment.formatString(2132017227),
                            profileFragment.formatString(2132017226), profileFragment.formatString(2132017397), null, 2131230869, false, 80);
                    object = ((ActivationManager)profileFragment.getSessionManager()).session;
                    if (object != null) {
                        profileFragment.bindProfile((User)object);
                    }
                }
                return Unit.INSTANCE;
            }
            case 4: {
                // Same steps as kind 2, including the empty-string fallback, but with the
                // '.facebook.existed' key.
                ApiError apiError = (ApiError)((SingleUseValue)object).take();
                if (apiError != null) {
                    BaseFragment baseFragment = this.fragment;
                    NavController navController = DialogHelpersKt.findFragmentNavController(baseFragment);
                    String buildKey = TextBuilderUtils.buildKey(((AppConstants)baseFragment.getParentActivity().getAppConfig()).promptDialogAction,
                            ".facebook.existed");
                    String formatString = baseFragment.formatString(2132017319);
                    ErrorDetail errorDetail = apiError.getError();
                    String string = null;
                    if (errorDetail != null) {
                        string = errorDetail.getLocalizedMessage(baseFragment.getLocale());
                    }
                    String string2 = baseFragment.formatString(2132017397);
                    object = string;
                    if (string == null) {
                        object = "";
                    }
                    DialogHelpersKt.showAlertDialogWithDefaults(navController, buildKey, formatString, (String)object, string2, null, 2131230846, false, 80);
                }
                return Unit.INSTANCE;
            }
            case 5: {
                // Kinds 5 and 6 behave identically: a taken ApiError is handed to setFieldError
                // with true.
                object = (ApiError)((SingleUseValue)object).take();
                if (object != null) {
                    this.fragment.setFieldError((ApiError)object, true);
                }
                return Unit.INSTANCE;
            }
            case 6: {
                object = (ApiError)((SingleUseValue)object).take();
                if (object != null) {
                    this.fragment.setFieldError((ApiError)object, true);
                }
                return Unit.INSTANCE;
            }
            case 7: {
                // Kind 7 receives an unwrapped Boolean. True opens the configured playStoreUrl
                // through BrowserLauncher, and requireContext throws IllegalStateException if the
                // fragment is not attached.
                object = (Boolean)object;
                if (((Boolean)object).booleanValue()) {
                    ProfileFragment profileFragment = this.fragment;
                    Context context = profileFragment.requireContext();
                    BrowserLauncher.open(context, ((AppConstants)profileFragment.getParentActivity().getAppConfig()).playStoreUrl);
                }
                return Unit.INSTANCE;
            }
            case 8: {
                object = (Boolean)object;
                // True resets the hosting ProfileActivity's view model, and the cast requires that
                // host.
                if (((Boolean)object).booleanValue()) {
                    ((ProfileActivity)this.fragment.fragmentCallback).getViewModel().resetState();
                }
                return Unit.INSTANCE;
            }
            case 9: {
                // The taken User itself is not used. Only its presence matters, and the profile is
                // rebound from the session's user instead.
                if ((User)((SingleUseValue)object).take() != null) {
                    ProfileFragment profileFragment = this.fragment;
                    User user = ((ActivationManager)profileFragment.getSessionManager()).session;
                    if (user != null) {
                        profileFragment.bindProfile(user);
                    }
                }
                return Unit.INSTANCE;
            }
        }
        // Kinds above 9, and negative kinds, land here: a taken Boolean sets the fragment's
        // visibility, and a null leaves it unchanged.
        object = (Boolean)((SingleUseValue)object).take();
        if (object != null) {
            this.fragment.setVisible((Boolean)object);
        }
        return Unit.INSTANCE;
    }
}
