/*
 * Builds an int table once, at class initialization, indexed by PaymentMethodType ordinal. It
 * numbers VISA, MASTERCARD, GOOGLE_PAY, APPLE_PAY, CARD, HOSTED and OTHER from 1 to 7 in that
 * order.
 */
package app.callbacks3;

import app.paymentmethod.PaymentMethodType;

// Ordinal lookup table for switches over PaymentMethodType.
public abstract class PaymentMethodSwitchMap {
	public static final int[] $SwitchMap$app$paymentmethod$PaymentMethodType;

	static {
		// For example, the slot at HOSTED.ordinal() ends up holding 6. A constant outside the
		// seven keeps 0, and each try swallows NoSuchFieldError, so a missing constant skips only
		// its own slot.
		int[] methodMapping = new int[PaymentMethodType.values().length];
		try {
			methodMapping[PaymentMethodType.VISA.ordinal()] = 1;
		} catch (NoSuchFieldError e) {}
		try {
			methodMapping[PaymentMethodType.MASTERCARD.ordinal()] = 2;
		} catch (NoSuchFieldError e) {}
		try {
			methodMapping[PaymentMethodType.GOOGLE_PAY.ordinal()] = 3;
		} catch (NoSuchFieldError e) {}
		try {
			methodMapping[PaymentMethodType.APPLE_PAY.ordinal()] = 4;
		} catch (NoSuchFieldError e) {}
		try {
			methodMapping[PaymentMethodType.CARD.ordinal()] = 5;
		} catch (NoSuchFieldError e) {}
		try {
			methodMapping[PaymentMethodType.HOSTED.ordinal()] = 6;
		} catch (NoSuchFieldError e) {}
		try {
			methodMapping[PaymentMethodType.OTHER.ordinal()] = 7;
		} catch (NoSuchFieldError e) {}
		$SwitchMap$app$paymentmethod$PaymentMethodType = methodMapping;
	}
}
