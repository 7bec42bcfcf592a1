/*
 * Lookup table indexed by PaymentMethod ordinal: APPLE_PAY maps to 1, GOOGLE_PAY to 2, and every
 * other ordinal stays 0.
 */
package checkout;

import payment.PaymentMethod;

public abstract class PaymentSwitchMap {
    public static final int[] $SwitchMap$payment$PaymentMethod;

    static {
        int[] mapping = new int[PaymentMethod.values().length];
        // Catching NoSuchFieldError lets the table still load when a constant is absent at run
        // time.
        try {
            mapping[PaymentMethod.APPLE_PAY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PaymentMethod.GOOGLE_PAY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$payment$PaymentMethod = mapping;
    }
}
