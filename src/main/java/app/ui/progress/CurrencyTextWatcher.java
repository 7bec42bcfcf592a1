/*
 * Live formatter for a currency amount field. onTextChanged records a target cursor position and
 * swaps the field's input filters to limit length. afterTextChanged then cleans the text,
 * reformats whole and decimal amounts with DecimalFormat and writes the result back. previousText
 * and cursorPosition carry state between the two callbacks and across edits. The watcher detaches
 * itself while it rewrites the text and reattaches afterwards.
 */
package app.ui.progress;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputEditText;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;
import java.util.regex.Pattern;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

public final class CurrencyTextWatcher implements TextWatcher {
    /**
     * Text seen on the last completed pass; it is written back when the integer part grows beyond
     * seven digits.
     */
    public String previousText;
    /**
     * Cursor target computed in onTextChanged and applied at the end of afterTextChanged, clamped
     * to the text length.
     */
    public int cursorPosition;
    public final EditText editText;

    /**
     * Removes every match of its pattern from the amount, compiling the pattern anew on each call.
     */
    public static final String cleanAmount(String amount) {
        Pattern pattern = Pattern.compile("");
        Intrinsics.checkNotNullExpressionValue(pattern, "compile(...)");
        String cleaned = pattern.matcher(amount).replaceAll("");
        Intrinsics.checkNotNullExpressionValue(cleaned, "replaceAll(...)");
        return cleaned;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        Intrinsics.checkNotNullParameter(editable, "editable");
        String editableString = editable.toString();
        int length = editableString.length();
        EditText editText = this.editText;
        // Text shorter than four characters is cleared and the cursor set to 4 instead of being
        // reformatted.
        if (length < 4) {
            editText.setText("");
            editText.setSelection(4);
        }
        else if (!Intrinsics.areEqual(editableString, "")) {
            String cleannedText = cleanAmount(editableString);
            // Returns without touching the field when cleaning leaves nothing to format.
            if (Intrinsics.areEqual(editableString, this.previousText) && Intrinsics.areEqual(cleannedText, null) || cleannedText.length() == 0) {
                return;
            }
            String enteredAmount = "";
            // A period in the cleaned text selects the decimal path; otherwise the whole number is
            // formatted.
            boolean hasDecimal = StringsKt.contains(cleannedText, ".", false);
            formatting:
            {
                if (hasDecimal) {
                    String text = editableString;
                    if (StringsKt.contains(editableString, ".", false)) {
                        // Only the part before the first period counts toward the seven-digit
                        // limit checked next.
                        text = editableString.substring(0, StringsKt.indexOf(editableString, ".", 0, false));
                        Intrinsics.checkNotNullExpressionValue(text, "substring(...)");
                    }
                    if (cleanAmount(StringsKt.replace(text, "", "", false)).length() > 7) {
                        // Too many integer digits: fall back to the previous text without reformatting
                        String previous = this.previousText;
                        // With no previous text, enteredAmount keeps its initial value, and that
                        // value is what gets written back.
                        if (previous != null) {
                            enteredAmount = previous;
                        }
                        break formatting;
                    }
                }
                if (!hasDecimal) {
                    // BigDecimal throws NumberFormatException for text it cannot parse.
                    BigDecimal decimalValue = new BigDecimal(cleannedText);
                    // US symbols fix the grouping and decimal characters regardless of the device
                    // locale.
                    DecimalFormatSymbols symbols = new DecimalFormatSymbols(Locale.US);
                    DecimalFormat format = new DecimalFormat("", symbols);
                    String formattedAmount = format.format(decimalValue);
                    Intrinsics.checkNotNullExpressionValue(formattedAmount, "format(...)");
                    enteredAmount = formattedAmount;
                }
                else if (!Intrinsics.areEqual(cleannedText, ".")) {
                    String formattedAmount = cleannedText;
                    if (cleannedText.length() > 0 && StringsKt.indexOf(cleannedText, ".", 0, false) == 0) {
                        formattedAmount = "".concat(StringsKt.replace(cleannedText, ",", "", false));
                    }
                    BigDecimal decimalValue = new BigDecimal(formattedAmount);
                    // Counts the digits after the period; for example, 12.34 gives 5 - 2 - 1 = 2.
                    int decimalPlaces = formattedAmount.length() - StringsKt.indexOf(formattedAmount, ".", 0, false) - 1;
                    StringBuilder zeros = new StringBuilder();
                    int decimalCount2 = 1;
                    int maxDecimals = 0;
                    // A decimalCount2 of 1 caps the loop, so the pattern gets at most one zero:
                    // 12.34 yields one zero, while 12. yields none.
                    while (maxDecimals < decimalPlaces && maxDecimals < decimalCount2) {
                        zeros.append("0");
                        ++maxDecimals;
                    }
                    String zeroText = zeros.toString();
                    Intrinsics.checkNotNullExpressionValue(zeroText, "toString(...)");
                    String formatPattern = "".concat(zeroText);
                    // English symbols keep the decimal separator a period, which matches the
                    // period searches above.
                    DecimalFormatSymbols symbols = new DecimalFormatSymbols(Locale.ENGLISH);
                    DecimalFormat format = new DecimalFormat(formatPattern, symbols);
                    // Rounding mode DOWN drops surplus decimal digits instead of rounding them up.
                    format.setRoundingMode(RoundingMode.DOWN);
                    String formattedAmount2 = format.format(decimalValue);
                    Intrinsics.checkNotNullExpressionValue(formattedAmount2, "format(...)");
                    enteredAmount = StringsKt.replace(formattedAmount2, "", "", false);
                }
            }

            // Saved before rewriting so a later pass can fall back to it.
            this.previousText = editableString;
            // The listener is removed first because setText would otherwise call afterTextChanged
            // again from inside itself; it is added back after the cursor is placed.
            this.editText.removeTextChangedListener(this);
            // Whole numbers longer than seven cleaned digits are written back as typed,
            // unformatted.
            if (!hasDecimal && cleannedText.length() > 7) {
                editText.setText(editableString);
            }
            else {
                editText.setText(enteredAmount);
            }

            // Clamps the cursor: a cursorPosition of 15 on a 5-character text puts the cursor at
            // 5.
            if (editText.getText().length() <= this.cursorPosition) {
                editText.setSelection(editText.getText().length());
            }
            else {
                editText.setSelection(this.cursorPosition);
            }
            editText.addTextChangedListener(this);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        Intrinsics.checkNotNullParameter(charSequence, "");
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        Intrinsics.checkNotNullParameter(charSequence, "");
        CharSequence editString = charSequence.toString();
        if (StringsKt.contains(editString, ".", false)) {
            String beforeDecimal = charSequence.toString().substring(0, StringsKt.indexOf(charSequence.toString(), ".", 0, false));
            Intrinsics.checkNotNullExpressionValue(beforeDecimal, "substring(...)");
            // The cursor target is the integer length plus 2, and the length filter uses the same
            // value, allowing one digit after the period; for 123.4, the prefix 123 gives 5.
            this.cursorPosition = beforeDecimal.length() + 2;
            this.editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(this.cursorPosition)});
        }
        else if (charSequence.length() >= 13) {
            this.cursorPosition = 14;
            this.editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(this.cursorPosition), new CurrencyLengthFilter()});
        }
        else {
            // Shorter text without a period drops all filters; 15 then matters only as a cursor
            // target, which the clamp in afterTextChanged reduces.
            this.cursorPosition = 15;
            this.editText.setFilters(new InputFilter[] {});
        }
    }

    public CurrencyTextWatcher(TextInputEditText textView) {
        this.editText = textView;
    }
}
