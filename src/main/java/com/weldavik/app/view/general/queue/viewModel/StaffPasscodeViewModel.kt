/*
 * Holds the staff passcode form state, where every passcode change recomputes whether submit is
 * enabled.
 */
package com.weldavik.app.view.general.queue.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import com.weldavik.app.extension.Event
import com.weldavik.app.repository.queue.IQueueRepository

class StaffPasscodeViewModel(
    private val queueRepository: IQueueRepository
): ViewModel() {
    val isLoading = MutableLiveData<Event<Boolean>>()
    val submitEnabled = MutableLiveData<Boolean>()
    val passcode = MutableLiveData<String>()

    // Submit is enabled once the passcode has 6 characters
    private var formObserver: Observer<String> =
        Observer {
            // Only exactly six characters enable submit, so five or seven both disable it.
            submitEnabled.value = it.length == 6
        }

    init {
        // observeForever has no lifecycle owner, so this keeps firing until onCleared removes it.
        passcode.observeForever(formObserver)
    }

    override fun onCleared() {
        //remove all observers created here
        passcode.removeObserver(formObserver)
    }
}
