/*
 * Reacts to LiveData changes for a register fragment, with the observer picked by the id set at
 * construction. Most branches receive a SingleUseValue, call take, and act only on a non-null
 * result; id 2 receives a plain Boolean instead. The branches show a not-installed alert, set
 * fragment visibility, enable the register button and set SMS field errors. Others start a social
 * login for each AuthChannel, move to migration, or store a login result and finish. The last two
 * fall back to social migration when the parent activity does not handle an API error.
 */
package app.register.callbacks;

import androidx.lifecycle.Observer;

import com.google.android.material.button.MaterialButton;
import com.weldavik.app.R;
import com.weldavik.app.model.enums.SocialMedia;
import com.weldavik.app.view.base.BaseActivity;
import com.weldavik.app.view.register.RegisterActivity;
import com.weldavik.app.view.register.base.BaseRegisterFragment;
import com.weldavik.app.widget.base.EditText;

import app.auth.ui.AuthChannel;
import app.view.base.BaseFragment;
import app.navigation.util.FragmentNavigationKt;
import app.dialog.DialogHelpersKt;
import app.flow.collect.TextBuilderUtils;
import app.di2.AppConstants;
import app.navigation.action.NavActionId;
import app.ui.adapters.CommonUtils;
import app.lifecycle.observer.SingleUseValue;
import auth.model.LoginResult;
import appconfig.model.User;
import api.ApiError;
import app.viewmodel.SessionViewModel;
import app.viewmodel.FormViewModel;
import kotlin.jvm.internal.Intrinsics;

public final class RegisterObserver implements Observer {
   // Selects which of the fragment's observers this instance runs.
   public final int id;
   public final BaseRegisterFragment fragment;

   public RegisterObserver(BaseRegisterFragment fragment, int id) {
      this.id = id;
      this.fragment = fragment;
   }

   @Override
   public final void onChanged(Object value) {
      switch(this.id) {
      case 0: {
         SingleUseValue event = (SingleUseValue)value;
         BaseFragment fragment = this.fragment;
         Intrinsics.checkNotNullParameter(fragment, "this$0");
         Boolean installed = (Boolean)event.take();
         // Only an explicit false shows the dialog; null and true do nothing.
         if (installed != null && !installed) {
            // The first text argument joins the app config's promptDialogAction with a fixed
            // suffix, and the four strings come from fixed resource ids.
            DialogHelpersKt.showAlertDialogWithDefaults(FragmentNavigationKt.navController(fragment), TextBuilderUtils.concat(((AppConstants)fragment.getParentActivity().getAppConfig()).promptDialogAction, ".wechat.not.install"), fragment.formatString(2132017319), fragment.formatString(2132017318), fragment.formatString(2132017383), fragment.formatString(2132017353), 0, false, 96);
         }
         return;
      }
      case 1: {
         SingleUseValue event = (SingleUseValue)value;
         BaseFragment fragment = this.fragment;
         Intrinsics.checkNotNullParameter(fragment, "this$0");
         Boolean visible = (Boolean)event.take();
         if (visible != null) {
            fragment.setVisible(visible);
         }
         return;
      }
      case 2: {
         Boolean enabled = (Boolean)value;
         BaseFragment fragment = this.fragment;
         Intrinsics.checkNotNullParameter(fragment, "this$0");
         // The view lookup happens before the null check below, so a missing button fails before a
         // null Boolean does.
         MaterialButton button = (MaterialButton)CommonUtils.findView(fragment.binding, R.id.register_button);
         Intrinsics.checkNotNull(enabled);
         button.setEnabled(enabled);
         return;
      }
      case 3: {
         SingleUseValue event = (SingleUseValue)value;
         BaseFragment fragment = this.fragment;
         Intrinsics.checkNotNullParameter(fragment, "this$0");
         // The message is set even when it is null; the error flag is true only for a non-empty
         // message, so "" or null gives false.
         String errorMessage = (String)event.take();
         ((EditText)CommonUtils.findView(fragment.binding, R.id.register_sms_edittext)).setErrorMessage(errorMessage);
         ((EditText)CommonUtils.findView(fragment.binding, R.id.register_sms_edittext)).setHasError(errorMessage != null && errorMessage.length() > 0);
         return;
      }
      case 4: {
         SingleUseValue event = (SingleUseValue)value;
         BaseRegisterFragment fragment = this.fragment;
         Intrinsics.checkNotNullParameter(fragment, "this$0");
         AuthChannel channel = (AuthChannel)event.take();
         if (channel != null) {
            // Switching on a null enum would throw, and the null check above prevents that.
            switch(channel) {
            // WECHAT passes the code input as the last argument, FACEBOOK passes the phone input,
            // and MOBILE passes null for both the media and that last value.
            case WECHAT: {
               RegisterFragmentCallback callback = fragment.getFragmentCallback();
               // String.valueOf turns a null LiveData value into the text "null" instead of
               // throwing, so none of these arguments is null.
               String email = String.valueOf(fragment.getAuthViewModel().email.getValue());
               String countryCode = String.valueOf(fragment.getAuthViewModel().countryCode.getValue());
               String mobile = String.valueOf(fragment.getAuthViewModel().mobile.getValue());
               SocialMedia media = SocialMedia.WECHAT;
               String code = String.valueOf(fragment.getAuthViewModel().codeInput.getValue());
               ((RegisterActivity)callback).startSocialLogin(email, countryCode, mobile, media, code);
               break;
            }
            case FACEBOOK: {
               RegisterFragmentCallback callback = fragment.getFragmentCallback();
               String email = String.valueOf(fragment.getAuthViewModel().email.getValue());
               String countryCode = String.valueOf(fragment.getAuthViewModel().countryCode.getValue());
               String mobile = String.valueOf(fragment.getAuthViewModel().mobile.getValue());
               SocialMedia media = SocialMedia.FACEBOOK;
               String phone = String.valueOf(fragment.getAuthViewModel().phoneInput.getValue());
               ((RegisterActivity)callback).startSocialLogin(email, countryCode, mobile, media, phone);
               break;
            }
            case MOBILE: {
               RegisterFragmentCallback callback = fragment.getFragmentCallback();
               String email = String.valueOf(fragment.getAuthViewModel().email.getValue());
               String countryCode = String.valueOf(fragment.getAuthViewModel().countryCode.getValue());
               String mobile = String.valueOf(fragment.getAuthViewModel().mobile.getValue());
               ((RegisterActivity)callback).startSocialLogin(email, countryCode, mobile, null, null);
               break;
            }
            // Any other channel is ignored.
            default:
               break;
            }
         }
         return;
      }
      case 5: {
         SingleUseValue event = (SingleUseValue)value;
         BaseRegisterFragment fragment = this.fragment;
         Intrinsics.checkNotNullParameter(fragment, "this$0");
         AuthChannel channel = (AuthChannel)event.take();
         // Only MOBILE triggers migration; country code and mobile are copied from the fragment's
         // auth view model into the activity's register view model before navigating.
         if (channel != null && channel == AuthChannel.MOBILE) {
            RegisterFragmentCallback callback = fragment.getFragmentCallback();
            String countryCode = String.valueOf(fragment.getAuthViewModel().countryCode.getValue());
            String mobile = String.valueOf(fragment.getAuthViewModel().mobile.getValue());
            RegisterActivity activity = (RegisterActivity)callback;
            activity.getRegisterViewModel().countryCode.setValue(countryCode);
            activity.getRegisterViewModel().mobile.setValue(mobile);
            BaseActivity.navigateWithDirections(activity, new NavActionId(R.id.action_to_migrate));
         }
         return;
      }
      case 6: {
         SingleUseValue event = (SingleUseValue)value;
         BaseRegisterFragment fragment = this.fragment;
         Intrinsics.checkNotNullParameter(fragment, "this$0");
         LoginResult result = (LoginResult)event.take();
         if (result != null) {
            SessionViewModel sessionViewModel = fragment.getParentActivity().getViewModel();
            // Token and user must both be present; either one being null throws before the session
            // is updated or finishWithRefresh is called.
            String token = result.getToken();
            Intrinsics.checkNotNull(token);
            User user = result.getUser();
            Intrinsics.checkNotNull(user);
            sessionViewModel.submitMessage(token, user);
            ((RegisterActivity)fragment.getFragmentCallback()).finishWithRefresh();
         }
         return;
      }
      case 7: {
         SingleUseValue event = (SingleUseValue)value;
         BaseRegisterFragment fragment = this.fragment;
         Intrinsics.checkNotNullParameter(fragment, "this$0");
         ApiError error = (ApiError)event.take();
         // The fallback runs only when handleError returns false: the phone input is copied into
         // the register view model's phoneText and then passed to handleSocialMigration as a
         // Facebook migration.
         if (error != null && !fragment.getParentActivity().handleError(error, false)) {
            ((FormViewModel)fragment.registerViewModel$delegate.getValue()).phoneText.setValue(fragment.getAuthViewModel().phoneInput.getValue());
            RegisterFragmentCallback callback = fragment.getFragmentCallback();
            String phone = String.valueOf(fragment.getAuthViewModel().phoneInput.getValue());
            SocialMedia media = SocialMedia.FACEBOOK;
            ((RegisterActivity)callback).handleSocialMigration(phone, media);
         }
         return;
      }
      // Default covers id 8 and any other unmatched id.
      default: {
         SingleUseValue event = (SingleUseValue)value;
         BaseRegisterFragment fragment = this.fragment;
         Intrinsics.checkNotNullParameter(fragment, "this$0");
         ApiError error = (ApiError)event.take();
         // Same fallback as id 7 but for WeChat: the code input goes to addressText and then to
         // handleSocialMigration.
         if (error != null && !fragment.getParentActivity().handleError(error, false)) {
            ((FormViewModel)fragment.registerViewModel$delegate.getValue()).addressText.setValue(fragment.getAuthViewModel().codeInput.getValue());
            RegisterFragmentCallback callback = fragment.getFragmentCallback();
            String code = String.valueOf(fragment.getAuthViewModel().codeInput.getValue());
            SocialMedia media = SocialMedia.WECHAT;
            ((RegisterActivity)callback).handleSocialMigration(code, media);
         }
         return;
      }
      }
   }
}
