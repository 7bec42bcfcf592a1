package questions

/**
 * The host of the completed and skipped pages of the profile questions: their button ends the
 * questions.
 */
interface CompletedCallback {
    fun dispatchProfileQuestions()
}
