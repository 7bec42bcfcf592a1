package tutorial

/** What the receipt tutorial's pages ask of their host activity. */
interface ReceiptTutorialFragmentCallback {
    fun finishTutorial()
}
