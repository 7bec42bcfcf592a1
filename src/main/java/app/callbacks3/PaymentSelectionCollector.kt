/*
 * Reads the fragment view model's pending onNext content and invokes it, doing nothing when none
 * is set.
 */
package app.callbacks3

import com.weldavik.app.view.payment.PaymentSelectionFragment

internal class PaymentSelectionCollector(
    private val fragment: PaymentSelectionFragment
) {
    suspend fun collect() {
        val value = fragment.viewModel.onNext.value?.content ?: return
        value.invoke()
    }
}
