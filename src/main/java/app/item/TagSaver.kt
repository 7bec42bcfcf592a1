/*
 * Submits the tags as one comma-joined answer with no second value: for example, tags a and b give
 * "a,b". With notify set, feedback is raised first and success calls advance. Unlike ItemSaver, a
 * failure leaves feedback unchanged.
 */
package app.item

import api.result.ResultStatus
import app.lifecycle.observer.SingleUseValue
import app.profile.question.ProfileQuestion

/**
 * submits the tags, joined by commas, as the answer for the question
 */
class TagSaver(
    private val notify: Boolean,
    private val viewModel: QuizViewModel,
    private val item: ProfileQuestion,
    private val tags: List<*>
) {

    suspend operator fun invoke() {
        if (notify) {
            viewModel.feedback.value = SingleUseValue(true)
        }

        val result = viewModel.repository.submitAnswer(
            item.id,
            tags.joinToString(","),
            null,
            viewModel.loading.value == true
        )

        if (result.status == ResultStatus.SUCCESS && notify) {
            viewModel.advance()
        }
    }
}
