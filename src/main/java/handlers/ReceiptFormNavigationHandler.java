/*
 * Handles three clicks on the receipt form, chosen by kind. Kind 0 previews the sample named in
 * flipState through the host activity. Kind 1 clears the selected bitmap. Any other kind opens the
 * shop list read-only through the same scanLauncher that ReceiptFormActionHandler uses, so both
 * results come back to one callback.
 */
package handlers;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;

import com.weldavik.app.view.base.BaseActivity;
import com.weldavik.app.view.receipt.PointsRegistrationActivity;
import com.weldavik.app.view.receipt.form.ReceiptFormFragment;
import com.weldavik.app.view.receipt.form.ReceiptShopListActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

import app.navigation.PreviewSampleAction;

import app.lifecycle.observer.SingleUseValue;

import rx.ClickConsumer;

public final class ReceiptFormNavigationHandler implements ClickConsumer {
   public final int kind;
   public final ReceiptFormFragment fragment;

   public ReceiptFormNavigationHandler(ReceiptFormFragment fragment, int kind) {
      this.kind = kind;
      this.fragment = fragment;
   }

   @Override
   public final void accept(Object o) {
      switch(this.kind) {
         case 0: {
            Intrinsics.checkNotNullParameter((Unit)o, "it");
            ReceiptFormFragment fragment = this.fragment;
            FragmentCallback callback = fragment.fragmentCallback;
            // fragmentCallback must be set before this click arrives; otherwise an
            // uninitialised-property exception is thrown.
            if (callback == null) {
               Intrinsics.throwUninitializedPropertyAccessException("fragmentCallback");
               throw null;
            }

            String sampleName = (String)fragment.getImageViewModel().flipState.getValue();
            if (sampleName != null) {
               // The callback is cast to PointsRegistrationActivity, so any other host throws
               // ClassCastException; navigation happens only when flipState holds a name.
               BaseActivity.navigateWithDirections((PointsRegistrationActivity)callback, new PreviewSampleAction(sampleName));
            }
            break;
         }
         case 1:
            Intrinsics.checkNotNullParameter((Unit)o, "it");
            // Clearing the bitmap lets the kind 0 click in ReceiptFormInputHandler start a scan
            // again.
            this.fragment.getImageViewModel().selectedBitmap.setValue(null);
            break;
         default: {
            Intrinsics.checkNotNullParameter((Unit)o, "it");
            ReceiptFormFragment fragment = this.fragment;
            ActivityResultLauncher<Intent> launcher = fragment.scanLauncher;
            Context context = fragment.requireContext();
            Intent intent = new Intent(context, ReceiptShopListActivity.class);
            // Unlike the action handler's shop list launch, this one sets the read-only flag and
            // sends no selected shop.
            intent.putExtra("key.ready.only", true);
            SingleUseValue shopsValue = (SingleUseValue)fragment.getFormViewModel().shops.getValue();
            List shops;
            Collection collection;
            if (shopsValue != null && (shops = (List)shopsValue.value) != null) {
               collection = (Collection)shops;
            } else {
               collection = EmptyList.INSTANCE;
            }

            intent.putParcelableArrayListExtra("key.shops", new ArrayList<>(collection));
            launcher.launch(intent);
         }
      }

   }
}
