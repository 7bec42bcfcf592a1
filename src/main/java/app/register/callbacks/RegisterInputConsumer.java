/*
 * Handles register-screen events by the id set at construction: id 0 takes a Unit click and calls
 * the fragment's goBack, and any other id takes text input and stores it as the auth view model's
 * mobile value.
 */
package app.register.callbacks;

import kotlin.Unit;

import com.weldavik.app.view.register.base.BaseRegisterFragment;

import kotlin.jvm.internal.Intrinsics;

import rx.ClickConsumer;

public final class RegisterInputConsumer implements ClickConsumer {
   // Selects which of the fragment's handlers this instance runs.
   public final int id;
   public final BaseRegisterFragment fragment;

   public RegisterInputConsumer(BaseRegisterFragment fragment, int id) {
      this.id = id;
      this.fragment = fragment;
   }

   @Override
   public final void accept(Object value) {
      switch(this.id) {
      case 0:
         Intrinsics.checkNotNullParameter((Unit)value, "it");
         this.fragment.goBack();
         return;
      default:
         // A value that is not text fails this cast; toString stores a String in the view model,
         // not the CharSequence itself.
         CharSequence text = (CharSequence)value;
         Intrinsics.checkNotNullParameter(text, "it");
         this.fragment.getAuthViewModel().mobile.setValue(text.toString());
         return;
      }
   }
}
