/*
 * Immutable value object recording one scroll change of a View: the view plus its new and old x
 * and y offsets. equals, hashCode and toString all use these five fields, so two events from the
 * same view with the same offsets compare equal.
 */
package app.view.listeners;

import app.flow.collect.TextBuilderUtils;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import app.ui.adapters.CommonUtils;

public final class ViewScrollChangeEvent {
    public final View view;
    public final int scrollX;
    public final int scrollY;
    public final int oldScrollX;
    public final int oldScrollY;

    // Constructor to initialize the scroll change event
    public ViewScrollChangeEvent(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        Intrinsics.checkNotNullParameter(view, "view");
        this.view = view;
        this.scrollX = scrollX;
        this.scrollY = scrollY;
        this.oldScrollX = oldScrollX;
        this.oldScrollY = oldScrollY;
    }

    // Equality comparison for ViewScrollChangeEvent
    @Override
    public boolean equals(Object obj) {
        // The same reference returns true at once; otherwise only another ViewScrollChangeEvent
        // can match, with views compared through null-safe Intrinsics.areEqual and the four
        // offsets by ==.
        if (this != obj) {
            if (obj instanceof ViewScrollChangeEvent) {
                ViewScrollChangeEvent other = (ViewScrollChangeEvent) obj;
                return Intrinsics.areEqual(this.view, other.view) &&
                        this.scrollX == other.scrollX &&
                        this.scrollY == other.scrollY &&
                        this.oldScrollX == other.oldScrollX &&
                        this.oldScrollY == other.oldScrollY;
            }
            return false;
        }
        return true;
    }

    // Hash code generation based on fields
    @Override
    public int hashCode() {
        // The view's hash times 31 seeds the result; the null branch would give 0, though the
        // constructor rejects a null view. The next three offsets are folded in through
        // combineHash with 31, and oldScrollY is added last, since Integer.hashCode returns the
        // int itself.
        int result = (view != null ? view.hashCode() : 0) * 31;
        result = TextBuilderUtils.combineHash(scrollX, result, 31);
        result = TextBuilderUtils.combineHash(scrollY, result, 31);
        result = TextBuilderUtils.combineHash(oldScrollX, result, 31);
        result = Integer.hashCode(oldScrollY) + result;
        return result;
    }

    // ToString for a readable representation of the object
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ViewScrollChangeEvent(");
        sb.append("view=");
        sb.append(view);
        sb.append(", scrollX=");
        sb.append(scrollX);
        sb.append(", scrollY=");
        sb.append(scrollY);
        sb.append(", oldScrollX=");
        sb.append(oldScrollX);
        sb.append(", oldScrollY=");
        // The last offset and the closing parenthesis are appended by appendIntAndString, which
        // also produces the returned String.
        return CommonUtils.appendIntAndString(sb, oldScrollY, ")");
    }
}
