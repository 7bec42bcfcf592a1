/*
 * Reloads the payment source list through fetchSourceList, the same way RefreshAction does.
 */
package checkout

class SuspendRefreshAction(private val vm: CheckoutViewModel) {
    suspend fun run() {
        vm.fetchSourceList()
    }
}
