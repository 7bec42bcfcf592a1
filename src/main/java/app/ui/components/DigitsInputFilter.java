/*
 * Restricts text input to digits. The filter collects only the digit characters of the inserted
 * range and returns them. It returns null when every character is already a digit, so the edit
 * goes through unchanged. For styled input, the kept digits are wrapped in a SpannableString with
 * spans copied from the source.
 */
package app.ui.components;

import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;

public final class DigitsInputFilter implements InputFilter {
    @Override // android.text.InputFilter
    public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // The capacity is the length of the inserted range start..end.
        StringBuilder sb = new StringBuilder(end - start);
        CharSequence result = sb;
        // Example: inserting "a1b2" yields "12", while "34" keeps allDigits true and returns null,
        // so the typed text stays as entered.
        boolean allDigits = true;
        for (int index = start; index < end; index++) {
            if (source == null) {
                // A null source with a non-empty range returns null, leaving the edit as typed.
                return null;
            }
            char charAt = source.charAt(index);
            if (Character.isDigit(charAt)) {
                sb.append(charAt);
            } else {
                allDigits = false;
            }
        }
        // Returning null keeps the input unchanged.
        if (allDigits) {
            result = null;
        } else if (source instanceof Spanned) {
            SpannableString spannableString = new SpannableString(result);
            TextUtils.copySpansFrom((Spanned) source, start, sb.length(), null, spannableString, 0);
            result = spannableString;
        }
        return result;
    }
}
