/*
 * Handles events on the mobile-number step of registration, with the handler picked by the id set
 * at construction. Id 0 reads the country code and mobile from the fragment's auth view model and
 * navigates the mobile fragment callback, cast to RegisterActivity, to the password step with both
 * values. Any other id stores typed text as the mobile value, then hides the next button and shows
 * the migration layout. The callback and binding must already be set, and id 0 also needs non-null
 * country code and mobile values.
 */
package app.register.callbacks;

import app.navigation2.ActionToPassword;

import kotlin.Unit;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.tormera.ui_utils.widget.DSMaterialButton;
import com.weldavik.app.databinding.FragmentRegisterMobileBinding;
import com.weldavik.app.view.base.BaseActivity;
import com.weldavik.app.view.register.RegisterActivity;
import com.weldavik.app.view.register.base.BaseRegisterMobileFragment;

import kotlin.jvm.internal.Intrinsics;

import androidx.viewbinding.ViewBinding;
import com.tormera.ui_utils.extension.ViewVisibilityKt;

import rx.ClickConsumer;

public final class RegisterMobileConsumer implements ClickConsumer {
   // Selects which of the fragment's handlers this instance runs.
   public final int id;
   public final BaseRegisterMobileFragment fragment;

   public RegisterMobileConsumer(BaseRegisterMobileFragment fragment, int id) {
      this.id = id;
      this.fragment = fragment;
   }

   @Override
   public final void accept(Object value) {
      switch(this.id) {
      case 0: {
         Intrinsics.checkNotNullParameter((Unit)value, "it");
         BaseRegisterMobileFragment fragment = this.fragment;
         Item callback = fragment.mobileFragmentCallback;
         // An unset callback throws an uninitialized-property exception here, so the click cannot
         // navigate before the fragment assigns it.
         if (callback == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mobileFragmentCallback");
            throw null;
         }
         Object countryCodeValue = fragment.getAuthViewModel().countryCode.getValue();
         // Both values are required; a null country code or mobile throws here, so
         // ActionToPassword never receives null.
         Intrinsics.checkNotNull(countryCodeValue);
         String countryCode = (String)countryCodeValue;
         Object mobileValue = fragment.getAuthViewModel().mobile.getValue();
         Intrinsics.checkNotNull(mobileValue);
         String mobile = (String)mobileValue;
         BaseActivity.navigateWithDirections((RegisterActivity)callback, new ActionToPassword(countryCode, mobile));
         return;
      }
      default: {
         CharSequence text = (CharSequence)value;
         Intrinsics.checkNotNullParameter(text, "it");
         BaseRegisterMobileFragment fragment = this.fragment;
         fragment.getAuthViewModel().mobile.setValue(text.toString());
         // A null binding throws, so this branch must only run while the fragment's view binding
         // is set.
         ViewBinding binding = fragment.binding;
         Intrinsics.checkNotNull(binding);
         DSMaterialButton nextButton = ((FragmentRegisterMobileBinding)binding).nextButton;
         Intrinsics.checkNotNullExpressionValue(nextButton, "nextButton");
         // Every text change, even one back to an earlier value, hides the next button and shows
         // the migration layout.
         ViewVisibilityKt.hide(nextButton);
         ViewBinding migrationBinding = fragment.binding;
         Intrinsics.checkNotNull(migrationBinding);
         ConstraintLayout migrationLayout = ((FragmentRegisterMobileBinding)migrationBinding).migrationLayout;
         Intrinsics.checkNotNullExpressionValue(migrationLayout, "migrationLayout");
         ViewVisibilityKt.show(migrationLayout);
         return;
      }
      }
   }
}
