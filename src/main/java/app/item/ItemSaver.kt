/*
 * Submits one answer for the question, sending position as text and index as an optional second
 * value. Only when notify is set does it raise feedback before the call. On success it then calls
 * advance, and on any other status it resets feedback to false.
 */
package app.item

import api.result.ResultStatus
import app.lifecycle.observer.SingleUseValue
import app.profile.question.ProfileQuestion

/**
 * submits an answer for the question; when notify is set, moves on after success
 */
class ItemSaver(
    private val notify: Boolean,
    private val viewModel: QuizViewModel,
    private val item: ProfileQuestion,
    private val position: Int,
    private val index: Int?
) {

    suspend operator fun invoke() {
        if (notify) {
            viewModel.feedback.value = SingleUseValue(true)
        }

        // A null loading value is sent as false.
        val result = viewModel.repository.submitAnswer(
            item.id,
            position.toString(),
            index?.toString(),
            viewModel.loading.value == true
        )

        if (result.status == ResultStatus.SUCCESS && notify) {
            viewModel.advance()
        } else if (notify) {
            viewModel.feedback.value = SingleUseValue(false)
        }
    }
}
