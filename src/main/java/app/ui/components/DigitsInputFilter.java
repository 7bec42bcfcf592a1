package app.ui.components;

import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;

/**
 * Keeps only the digits of the inserted text, so "12a3" becomes "123".
 */
public final class DigitsInputFilter implements InputFilter {
    @Override // android.text.InputFilter
    public final CharSequence filter(CharSequence charSequence, int i, int i2, Spanned spanned, int i3, int i4) {
        // The capacity is the length of the inserted range i..i2.
        StringBuilder sb = new StringBuilder(i2 - i);
        CharSequence result = sb;
        boolean allDigits = true;
        for (int i5 = i; i5 < i2; i5++) {
            // A null source returns null only when the range is non-empty. An empty range skips
            // the loop and also yields null.
            if (charSequence == null) {
                return null;
            }
            char charAt = charSequence.charAt(i5);
            if (Character.isDigit(charAt)) {
                sb.append(charAt);
            } else {
                allDigits = false;
            }
        }
        // Returning null keeps the input unchanged.
        if (allDigits) {
            result = null;
        } else if (charSequence instanceof Spanned) {
            SpannableString spannableString = new SpannableString(result);
            TextUtils.copySpansFrom((Spanned) charSequence, i, sb.length(), null, spannableString, 0);
            result = spannableString;
        }
        return result;
    }
}
