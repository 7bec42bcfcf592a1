/*
 * Formats one list as an HTML list item. It passes the list through ReflectUtils.currentLocaleName
 * and wraps the text in <li> and </li>. The shared listFormatter instance is what
 * PaymentRecordLambda hands over when it builds redemption content.
 */
package app.wallet;

import app.badge.ParcelUtils;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.reflect.ReflectUtils;

import java.util.List;

public final class PaymentListFormatLambda extends Lambda implements Function1 {
    /**
     * A single reusable instance with arity 1, the number of arguments invoke takes.
     */
    public static final PaymentListFormatLambda listFormatter = new PaymentListFormatLambda(1);

    public PaymentListFormatLambda(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object it) {
        List list = (List) it;
        Intrinsics.checkNotNullParameter(list, "it");
        return ParcelUtils.wrap("<li>", ReflectUtils.currentLocaleName(list), "</li>");
    }
}
