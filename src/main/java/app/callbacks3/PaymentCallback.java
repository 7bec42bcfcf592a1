/*
 * Receives a payment status with a token id, or a failure status.
 */
package app.callbacks3;

import app.payment.PaymentStatus;

public interface PaymentCallback {
	void onPaymentStatus(PaymentStatus status, Integer tokenId);

	void onPaymentFailed(PaymentStatus status);
}
