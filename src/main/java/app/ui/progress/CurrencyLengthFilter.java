/*
 * Input filter that limits insertions into the amount field; CurrencyTextWatcher installs it once
 * text without a period reaches 13 characters.
 */
package app.ui.progress;

import android.text.InputFilter;
import android.text.Spanned;

import kotlin.jvm.internal.Intrinsics;

public final class CurrencyLengthFilter implements InputFilter {
    @Override
    public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        Intrinsics.checkNotNull(source);
        // An insertion ending in a period passes untouched; otherwise a source of 14 or more
        // characters keeps only its first 13, so a 20-character paste keeps 13.
        if (source.length() > 0 && Intrinsics.areEqual(String.valueOf(source.charAt(Math.max(0, end - 1))), ".")) {
        }
        else if (source.length() >= 14) {
            source = source.subSequence(0, 13).toString();
        }
        else if (dend == 13) {
            source = "";
        }
        return source;
    }
}
