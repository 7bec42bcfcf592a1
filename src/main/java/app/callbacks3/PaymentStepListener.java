/*
 * Callback interface that receives an int step through onStepChanged.
 */
package app.callbacks3;

public interface PaymentStepListener {
	void onStepChanged(int step);
}
