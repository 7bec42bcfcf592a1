/*
 * Handles three click actions on a receipt form fragment; the kind passed at construction picks
 * which one runs. Kind 0 opens the shop list activity through the fragment's scanLauncher, with
 * the current shops and selected shop. Kind 1 navigates to a destination with a date range and a
 * selected date. Any other kind adds the entered amount to the submitted amount and checks it
 * against the maximum: over the limit shows an alert dialog, otherwise an edit save is launched.
 * Every value is read from the fragment's form and image view models at the moment of the click.
 */
package handlers;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.activity.result.ActivityResultLauncher;
import androidx.lifecycle.ViewModelKt;
import androidx.navigation.NavController;

import args.FormArgs;

import com.weldavik.app.view.receipt.form.ReceiptFormFragment;
import com.weldavik.app.view.receipt.form.ReceiptShopListActivity;

import coroutines.CoroutineLauncher;

import app.dialog.DateFormats;
import app.dialog.DialogHelpersKt;
import dialog.NumberFormats;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

import ktx.FragmentNavigationKt;
import ktx.MapUtilsKt;

import app.lifecycle.observer.SingleUseValue;

import rx.ClickConsumer;

import app.flow.collect.TextBuilderUtils;

import app.transaction.TransactionShop;

import app.ui3.EditorViewModel;
import viewmodel.SaveEditsAction;

public final class ReceiptFormActionHandler implements ClickConsumer {
   public final int kind;
   public final ReceiptFormFragment fragment;

   public ReceiptFormActionHandler(ReceiptFormFragment fragment, int kind) {
      this.kind = kind;
      this.fragment = fragment;
   }

   @Override
   public final void accept(Object o) {
      // Only 0 and 1 have their own cases; any other kind falls through to the limit check.
      switch(this.kind) {
         case 0: {
            // The event must be Unit; a null or differently typed event fails here before any work
            // is done.
            Intrinsics.checkNotNullParameter((Unit)o, "it");
            ReceiptFormFragment fragment = this.fragment;
            ActivityResultLauncher<Intent> launcher = fragment.scanLauncher;
            Context context = fragment.requireContext();
            Intent intent = new Intent(context, ReceiptShopListActivity.class);
            SingleUseValue shopsValue = (SingleUseValue)fragment.getFormViewModel().shops.getValue();
            List shops;
            Collection collection;
            // The shops value is a SingleUseValue wrapping a list; a null holder or a null list
            // becomes an empty list, so the extra is always present.
            if (shopsValue != null && (shops = (List)shopsValue.value) != null) {
               collection = (Collection)shops;
            } else {
               collection = EmptyList.INSTANCE;
            }

            // putParcelableArrayListExtra needs an ArrayList, so the collection is copied into
            // one; its elements must be Parcelable.
            intent.putParcelableArrayListExtra("key.shops", new ArrayList<>(collection));
            TransactionShop selectedShop = (TransactionShop)fragment.getImageViewModel().selectedShop.getValue();
            // The selected shop extra is only added when one exists, so the receiving activity has
            // to handle its absence.
            if (selectedShop != null) {
               intent.putExtra("key.selected.shop", selectedShop);
            }

            launcher.launch(intent);
            break;
         }
         case 1: {
            Intrinsics.checkNotNullParameter((Unit)o, "it");
            ReceiptFormFragment fragment = this.fragment;
            NavController navController = DialogHelpersKt.findNavController(fragment);
            String requestKey = ((FormArgs)fragment.getNavArgs().getValue()).requestKey;
            Date now = new Date();
            Number days = (Integer)fragment.getImageViewModel().dateRangeDays.getValue();
            // dateRangeDays defaults to 0 when unset and is passed to shiftDate together with the
            // current time.
            Date minDate = DateFormats.shiftDate((days == null ? Integer.valueOf(0) : days).intValue(), now);
            Date maxDate = new Date();
            Date receiptDate = (Date)fragment.getImageViewModel().receiptDate.getValue();
            // Without a receipt date the current time is preselected.
            Date selectedDate = receiptDate == null ? new Date() : receiptDate;
            Intrinsics.checkNotNullParameter(navController, "<this>");
            Intrinsics.checkNotNullParameter(requestKey, "requestKey");
            // The bundle keys must match the argument names the destination reads; all three dates
            // travel as Long epoch milliseconds.
            Pair[] arguments = new Pair[4];
            arguments[0] = new Pair("requestKey", requestKey);
            Long minTime = minDate.getTime();
            arguments[1] = new Pair("minDate", minTime);
            Long maxTime = maxDate.getTime();
            arguments[2] = new Pair("maxDate", maxTime);
            Long selectedTime = selectedDate.getTime();
            arguments[3] = new Pair("selectedDate", selectedTime);
            navController.navigate(2131428417, MapUtilsKt.bundleOf(arguments), null, null);
            break;
         }
         default: {
            Intrinsics.checkNotNullParameter((Unit)o, "it");
            ReceiptFormFragment fragment = this.fragment;
            // transformState holds the amount parsed from the text field by
            // ReceiptFormInputHandler; a missing value counts as 0.
            Double enteredAmount = (Double)fragment.getImageViewModel().transformState.getValue();
            double amount;
            if (enteredAmount != null) {
               amount = enteredAmount;
            } else {
               amount = 0.0;
            }

            Number maxValue = (Double)fragment.getImageViewModel().maxAmount.getValue();
            double maxAmount = (maxValue == null ? Double.valueOf(0.0) : maxValue).doubleValue();
            Number submittedValue = (Double)fragment.getImageViewModel().submittedAmount.getValue();
            double submittedAmount = (submittedValue == null ? Double.valueOf(0.0) : submittedValue).doubleValue();
            double total = submittedAmount + amount;
            if (Double.isNaN(maxAmount)) {
               throw new IllegalArgumentException("Cannot round NaN value.");
            }

            // the limit is rounded to an int, clamped to the int range
            double diff = total - (maxAmount > 2.147483647E09 ? Integer.MAX_VALUE
                    : maxAmount < -2.147483648E09 ? Integer.MIN_VALUE : (int)Math.round(maxAmount));
            Log.i("ReceiptFormFragment",
                    "amount: " + amount + ", maxAmount: " + maxAmount + ", submittedAmount: "
                    + submittedAmount + ", diff: " + diff);
            // For example, a maxAmount of 1000.4 rounds to 1000; a submitted 600 plus an entered
            // 450 gives a total of 1050 and a diff of 50, so the dialog shows, while an entered
            // 400 gives a diff of 0 and the save runs.
            if (diff > 0.0) {
               Object[] formatArgs = new Object[2];
               // Both format placeholders receive the same localised text, built from the maximum
               // amount cast to int.
               formatArgs[1] = formatArgs[0] = fragment.getLocalizedString(2132018162, NumberFormats.formatNumber((int)maxAmount));
               NavController navController = FragmentNavigationKt.findNavController(fragment);
               // The dialog key is the nav-arg prefix plus ".limit.exceed", which lets a result
               // listener tell this dialog apart from others.
               String dialogKey = TextBuilderUtils.concat(((FormArgs)fragment.getNavArgs().getValue()).dialogKeyPrefix, ".limit.exceed");
               String title = fragment.getLocalizedString(2132017287);
               String message = fragment.getLocalizedString(2132017286, formatArgs);
               String positiveText = fragment.getString(2132017434);
               Intrinsics.checkNotNullExpressionValue(positiveText, "getString(...)");
               DialogHelpersKt.showAlertDialog(navController, dialogKey, title, message, positiveText, fragment.getLocalizedString(2132017353), 2131230846, false);
            } else {
               EditorViewModel viewModel = fragment.getImageViewModel();
               // The save runs asynchronously in the view model's scope, so it continues after
               // this handler returns.
               CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), null, null, new SaveEditsAction(viewModel, null), 3);
            }
         }
      }

   }
}
