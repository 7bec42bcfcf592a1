/*
 * Refreshes the view model's payment source list by delegating to fetchSourceList.
 */
package checkout

class RefreshAction(private val vm: CheckoutViewModel) {
    suspend fun run() {
        vm.fetchSourceList()
    }
}
