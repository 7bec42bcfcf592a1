/*
 * Reacts to login screen events as a one-argument Kotlin function, with the kind given at
 * construction choosing the branch. Kinds 0 and 1 take a one-time value and update the error box
 * or the fragment's visibility. Kind 2 sets the view model's loading state to false. Kinds 3 to 5
 * act only on a true Boolean: they finish the hosting register activity, or start Facebook or
 * WeChat login with the stored id. Any other kind opens the configured store URL in a viewing
 * intent, and every branch returns Unit.
 */
package app.auth.nav;

import android.content.Intent;
import android.net.Uri;

import androidx.viewbinding.ViewBinding;

import app.di2.AppConstants;
import app.lifecycle.observer.SingleUseValue;
import com.tormera.ui_utils.extension.ViewVisibilityKt;
import app.view.base.BaseFragment;

import com.weldavik.app.databinding.FragmentLoginBinding;
import com.weldavik.app.model.enums.SocialMedia;
import com.weldavik.app.view.login.LoginFragment;
import com.weldavik.app.view.register.RegisterActivity;
import com.weldavik.app.widget.ErrorBox;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LoginObserver extends Lambda implements Function1 {
    public final int kind;
    public final LoginFragment fragment;

    public LoginObserver(LoginFragment loginFragment, int i) {
        super(1);
        this.kind = i;
        this.fragment = loginFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // A null taken value hides the error box; any non-null string, even an empty one,
                // shows the box with that text.
                String str = (String) ((SingleUseValue) obj).take();
                ViewBinding viewBinding = this.fragment.binding;
                // The binding must be set when this runs; a null binding makes checkNotNull throw.
                Intrinsics.checkNotNull(viewBinding);
                boolean z = str != null;
                ErrorBox errorBox = ((FragmentLoginBinding) viewBinding).errorBox;
                if (z) {
                    ViewVisibilityKt.show(errorBox);
                    errorBox.setText(str);
                } else {
                    ViewVisibilityKt.hide(errorBox);
                }
                return Unit.INSTANCE;
            case 1:
                Boolean bool = (Boolean) ((SingleUseValue) obj).take();
                // A null taken value leaves visibility as it was.
                if (bool != null) {
                    this.fragment.setVisible(bool.booleanValue());
                }
                return Unit.INSTANCE;
            case 2:
                Boolean value = (Boolean) obj;
                // postValue hands the update to the main thread, so the loading flag turns false
                // after this call returns rather than at once.
                this.fragment.getLoginViewModel().loadingState.postValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 3:
                Boolean bool2 = (Boolean) obj;
                // A null Boolean throws here; false does nothing.
                Intrinsics.checkNotNull(bool2);
                if (bool2.booleanValue()) {
                    // The callback is cast to RegisterActivity, so the fragment must be hosted by
                    // one; an unset callback throws an uninitialized-property error.
                    LoginFragmentCallback loginFragmentCallback = this.fragment.fragmentCallback;
                    if (loginFragmentCallback != null) {
                        ((RegisterActivity) loginFragmentCallback).finishWithRefresh();
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("fragmentCallback");
                        throw null;
                    }
                }
                return Unit.INSTANCE;
            case 4:
                Boolean bool3 = (Boolean) obj;
                Intrinsics.checkNotNull(bool3);
                if (bool3.booleanValue()) {
                    LoginFragment loginFragment2 = this.fragment;
                    // A null Facebook id skips the login call even when the flag is true.
                    String str2 = (String) loginFragment2.getLoginViewModel().facebookId.getValue();
                    if (str2 != null) {
                        LoginFragmentCallback loginFragmentCallback2 = loginFragment2.fragmentCallback;
                        if (loginFragmentCallback2 != null) {
                            ((RegisterActivity) loginFragmentCallback2).handleSocialLogin(str2, SocialMedia.FACEBOOK);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("fragmentCallback");
                            throw null;
                        }
                    }
                }
                return Unit.INSTANCE;
            case 5:
                Boolean bool4 = (Boolean) obj;
                Intrinsics.checkNotNull(bool4);
                if (bool4.booleanValue()) {
                    LoginFragment loginFragment3 = this.fragment;
                    // Same path as the Facebook branch, using the WeChat id and
                    // SocialMedia.WECHAT.
                    String str3 = (String) loginFragment3.getLoginViewModel().wechatId.getValue();
                    if (str3 != null) {
                        LoginFragmentCallback loginFragmentCallback3 = loginFragment3.fragmentCallback;
                        if (loginFragmentCallback3 != null) {
                            ((RegisterActivity) loginFragmentCallback3).handleSocialLogin(str3, SocialMedia.WECHAT);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("fragmentCallback");
                            throw null;
                        }
                    }
                }
                return Unit.INSTANCE;
            default:
                Boolean bool5 = (Boolean) obj;
                Intrinsics.checkNotNull(bool5);
                if (bool5.booleanValue()) {
                    BaseFragment baseFragment = this.fragment;
                    // The store URL comes from the parent activity's app config, cast to
                    // AppConstants, and is opened with an ACTION_VIEW intent.
                    baseFragment.getParentActivity().startActivity(new Intent("android.intent.action.VIEW", Uri.parse(((AppConstants) baseFragment.getParentActivity().getAppConfig()).playStoreUrl)));
                }
                return Unit.INSTANCE;
        }
    }
}
