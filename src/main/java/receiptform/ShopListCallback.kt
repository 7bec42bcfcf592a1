package receiptform

/** What the shop list's page asks of its host activity (ReceiptShopListActivity). */
interface ShopListCallback {
    /** The page is done: the host goes back to the receipt form with the chosen shop. */
    fun onFragmentPopBack()
}
