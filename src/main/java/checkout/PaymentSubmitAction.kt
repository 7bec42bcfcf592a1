/*
 * Submits a payment for requestId, stores any returned access token and publishes the converted
 * items through detailsState, or the error through errorMessage. loadingState is set true before
 * the request and false on both success and error.
 */
package checkout

import app.lifecycle.observer.SingleUseValue
import api.result.ResultStatus
import util.Converters

class PaymentSubmitAction(private val vm: CheckoutViewModel, private val requestId: Int) {
    suspend fun run() {
        vm.loadingState.value = SingleUseValue(true)
        val r = vm.repository.submitPayment(requestId)
        when (r.status) {
            ResultStatus.SUCCESS -> {
                val list = r.data
                list?.accessToken?.let { vm.userManager.setAccessToken(it) }
                val items = Converters.convert(list?.items)
                vm.loadingState.value = SingleUseValue(false)
                vm.detailsState.value = SingleUseValue(items)
            }
            ResultStatus.ERROR -> {
                vm.loadingState.value = SingleUseValue(false)
                vm.errorMessage.value = SingleUseValue(r.error)
            }
            else -> Unit
        }
    }
}
