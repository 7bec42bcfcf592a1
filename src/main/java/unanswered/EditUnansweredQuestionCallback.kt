package unanswered

/**
 * The host of the unanswered questions' completed page (EditUnansweredQuestionActivity): its
 * button closes the questions.
 */
interface EditUnansweredQuestionCallback {
    fun finishWithRefresh()
}
