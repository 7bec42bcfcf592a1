/*
 * Fetches the current user once and reports the result on the account view model: a non-null user
 * goes to selection, an error goes to loadError, and any other status is ignored.
 */
package app.viewmodel

import api.result.ResultStatus
import appconfig.model.User
import app.lifecycle.observer.SingleUseValue

class LoadDetailsCoroutine(private val viewModel: AccountViewModel)  {

    suspend fun run() {
        val result = viewModel.userRepository.fetchUser()
        when (result.status) {
            ResultStatus.SUCCESS -> {
                val user = result.data as User?
                if (user != null) {
                    viewModel.selection.setValue(SingleUseValue(user))
                }
            }
            ResultStatus.ERROR -> {
                viewModel.loadError.setValue(SingleUseValue(result.error))
            }
            else -> {}
        }
    }
}
