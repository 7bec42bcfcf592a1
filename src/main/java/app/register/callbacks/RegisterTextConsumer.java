/*
 * Handles register-screen events by the id set at construction: id 0 stores typed text as the auth
 * view model's country code, and any other id takes a Unit click and starts WeChat login through
 * the auth view model.
 */
package app.register.callbacks;

import kotlin.Unit;

import com.weldavik.app.view.register.base.BaseRegisterFragment;

import kotlin.jvm.internal.Intrinsics;

import rx.ClickConsumer;

public final class RegisterTextConsumer implements ClickConsumer {
   // Selects which of the fragment's handlers this instance runs.
   public final int id;
   public final BaseRegisterFragment fragment;

   public RegisterTextConsumer(BaseRegisterFragment fragment, int id) {
      this.id = id;
      this.fragment = fragment;
   }

   @Override
   public final void accept(Object value) {
      switch(this.id) {
      case 0:
         // Only this branch accepts text; a Unit value reaching it fails the CharSequence cast.
         CharSequence text = (CharSequence)value;
         Intrinsics.checkNotNullParameter(text, "it");
         this.fragment.getAuthViewModel().countryCode.setValue(text.toString());
         return;
      default:
         Intrinsics.checkNotNullParameter((Unit)value, "it");
         this.fragment.getAuthViewModel().loginWithWechat();
         return;
      }
   }
}
