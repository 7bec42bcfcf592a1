/*
 * Handles two kinds of input on the receipt form. Kind 0 is a click that starts a scan only while
 * no bitmap is selected. Any other kind receives the amount text: it strips everything except
 * digits and dots, parses the result when it matches decimalRegex and stores the value in
 * transformState.
 */
package handlers;

import com.weldavik.app.view.receipt.form.ReceiptFormFragment;

import java.util.regex.Pattern;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import rx.ClickConsumer;

import text.NumberValidator;

import app.ui3.EditorViewModel;

public final class ReceiptFormInputHandler implements ClickConsumer {
   public final int kind;
   public final ReceiptFormFragment fragment;

   public ReceiptFormInputHandler(ReceiptFormFragment fragment, int kind) {
      this.kind = kind;
      this.fragment = fragment;
   }

   @Override
   public final void accept(Object o) {
      switch(this.kind) {
         case 0: {
            Intrinsics.checkNotNullParameter((Unit)o, "it");
            ReceiptFormFragment fragment = this.fragment;
            // When an image is already selected the click does nothing.
            if (fragment.getImageViewModel().selectedBitmap.getValue() == null) {
               fragment.launchScan(0);
            }
            break;
         }
         default: {
            CharSequence sequence = (CharSequence)o;
            Intrinsics.checkNotNullParameter(sequence, "it");
            String input = sequence.toString();
            // For example, "$1,234.50" is cleaned to "1234.50"; whether a string such as "1.2.3"
            // is parsed depends on decimalRegex.
            Pattern pattern = Pattern.compile("[^\\d.]");
            Intrinsics.checkNotNullExpressionValue(pattern, "compile(...)");
            Intrinsics.checkNotNullParameter(input, "input");
            String cleaned = pattern.matcher(input).replaceAll("");
            Intrinsics.checkNotNullExpressionValue(cleaned, "replaceAll(...)");
            Double amount = null;
            try {
               if (NumberValidator.decimalRegex.matches(cleaned)) {
                  amount = Double.parseDouble(cleaned);
               }
            } catch (NumberFormatException e) {
               // an unparsable amount counts as zero below
            }

            EditorViewModel viewModel = this.fragment.getImageViewModel();
            // Empty or rejected input stores 0.0, so the limit check reads zero rather than the
            // previous value.
            double value = amount != null ? amount.doubleValue() : 0.0;
            viewModel.transformState.setValue(value);
         }
      }

   }
}
