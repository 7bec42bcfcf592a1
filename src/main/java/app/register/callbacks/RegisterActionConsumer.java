/*
 * Handles click events on the register screens and picks a handler by the id given at
 * construction. Id 0 clears the text fields in the hosting RegisterActivity's register view model
 * and then navigates that activity to the login action. Any other id launches a Facebook
 * SocialLoginJob in the auth view model's coroutine scope. Both branches expect a Unit value and
 * throw if it is null.
 */
package app.register.callbacks;

import app.auth.ui.AuthViewModelDefault;
import app.auth.ui.SocialLoginJob;

import kotlin.Unit;

import androidx.lifecycle.ViewModelKt;

import com.weldavik.app.R;
import com.weldavik.app.model.enums.SocialMedia;
import com.weldavik.app.view.base.BaseActivity;
import com.weldavik.app.view.register.RegisterActivity;
import com.weldavik.app.view.register.base.BaseRegisterFragment;

import kotlin.jvm.internal.Intrinsics;

import coroutines.CoroutineLauncher;
import rx.ClickConsumer;
import app.navigation.action.NavActionId;

public final class RegisterActionConsumer implements ClickConsumer {
   // Selects which of the fragment's handlers this instance runs.
   public final int id;
   public final BaseRegisterFragment fragment;

   public RegisterActionConsumer(BaseRegisterFragment fragment, int id) {
      this.id = id;
      this.fragment = fragment;
   }

   @Override
   public final void accept(Object value) {
      // Only 0 is matched, so every other id, not just 1, falls through to the Facebook login
      // branch.
      switch(this.id) {
      case 0: {
         Intrinsics.checkNotNullParameter((Unit)value, "it");
         // The fragment callback is cast to RegisterActivity, so this handler only works while the
         // fragment is hosted by that activity.
         RegisterActivity activity = (RegisterActivity)this.fragment.getFragmentCallback();
         activity.getRegisterViewModel().clearTextFields();
         BaseActivity.navigateWithDirections(activity, new NavActionId(R.id.action_to_login));
         return;
      }
      default: {
         Intrinsics.checkNotNullParameter((Unit)value, "it");
         AuthViewModelDefault viewModel = this.fragment.getAuthViewModel();
         SocialMedia media = SocialMedia.FACEBOOK;
         // The job runs in viewModelScope, so it is cancelled with the view model rather than the
         // fragment; the null, null and 3 are passed to the launcher as is.
         CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), null, null, new SocialLoginJob(viewModel, media, null), 3);
         return;
      }
      }
   }
}
