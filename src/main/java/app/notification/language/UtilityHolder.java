/*
 * A fieldless class with no behaviour; its public constructor ignores its argument.
 */
package app.notification.language;

import collections.PaymentWebViewClient;

public final class UtilityHolder {
    private UtilityHolder() {
    }

    public UtilityHolder(PaymentWebViewClient marker) {
        this();
    }
}
