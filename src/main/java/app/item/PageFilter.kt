/*
 * Reloads the question list from the repository and publishes it to the view model, with feedback
 * raised only for the length of the call. On success, the list replaces questions and status
 * fires; when answers holds an id, only questions with that id are kept. On error, the message
 * goes to summary, and any other status is ignored.
 */
package app.item

import api.result.ResultStatus
import app.lifecycle.observer.SingleUseValue
import app.profile.question.ProfileQuestion

/**
 * loads the questions and, if an id is selected, keeps only the matching ones
 */
class PageFilter(
    private val viewModel: QuizViewModel
) {

    suspend operator fun invoke() {
        viewModel.feedback.value = SingleUseValue(true)
        val selection = viewModel.selection.value == true
        val result = viewModel.repository.reportAnsweredState(selection)
        viewModel.feedback.value = SingleUseValue(false)

        when (result.status) {
            ResultStatus.SUCCESS -> {
                val id = viewModel.answers.value

                val questions = if (id != null) {
                    (result.data as List<ProfileQuestion>?)?.filter { it.id == viewModel.answers.value }
                } else {
                    result.data as List<ProfileQuestion>?
                }

                // A missing result list is stored as empty.
                viewModel.questions = questions ?: emptyList()
                viewModel.status.value = SingleUseValue(Unit)
            }

            ResultStatus.ERROR -> {
                viewModel.summary.value = SingleUseValue(result.message)
            }

            else -> {

            }
        }
    }
}
