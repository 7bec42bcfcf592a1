package app.item

import api.result.ResultStatus
import app.lifecycle.observer.SingleUseValue
import appconfig.model.User

/**
 * syncs the contact, activates the returned user on success and then requests a restart
 */
class ItemLoader(
    private val viewModel: QuizViewModel
) {

    suspend operator fun invoke() {
        val result = viewModel.service.syncContact()

        viewModel.feedback.value = SingleUseValue(false)

        if (result.status == ResultStatus.SUCCESS) {
            viewModel.settings.activate(result.data as User)
        }

        // Restart is requested whether or not the sync succeeded; only success activates a user.
        viewModel.restart.value = true
    }
}
