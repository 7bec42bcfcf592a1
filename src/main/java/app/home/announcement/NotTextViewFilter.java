/*
 * Predicate over views that returns true for any View that is not a DSTextView; NOT_TEXT_VIEW is
 * the shared instance.
 */
package app.home.announcement;

import android.view.View;

import com.tormera.ui_utils.widget.DSTextView;

public final class NotTextViewFilter extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final NotTextViewFilter NOT_TEXT_VIEW = new NotTextViewFilter(1);

    public NotTextViewFilter(int arity) {
        super(arity);
    }

    public final Object invoke(Object item) {
        // A non-View item throws ClassCastException, and a null one fails the check below.
        View view = (View) item;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "it");
        return Boolean.valueOf(!(view instanceof DSTextView));
    }
}
