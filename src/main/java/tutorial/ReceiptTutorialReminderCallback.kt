package tutorial

/** What the receipt tutorial's reminder page asks of its host activity. */
interface ReceiptTutorialReminderCallback {
    fun finishTutorial()

    fun onNextClicked()
}
