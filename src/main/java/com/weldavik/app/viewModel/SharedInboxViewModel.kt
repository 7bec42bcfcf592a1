package com.weldavik.app.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.weldavik.app.extension.Event
import com.weldavik.app.manager.base.IUserManager
import com.weldavik.app.model.inbox.InboxMessage
import com.weldavik.app.repository.inbox.IInboxRepository
import com.weldavik.app.service.base.INotificationService

import kotlinx.coroutines.launch

class SharedInboxViewModel(
    userManager: IUserManager,
    private val personalInboxRepository: IInboxRepository,
    private val promotionalInboxRepository: IInboxRepository,
    private val notificationService: INotificationService
) : ViewModel() {

    val isUserLoggedIn: MutableLiveData<Boolean?> = MutableLiveData()

    val selectAllTrigger = MutableLiveData<Event<Unit>>()
    val deselectAllTrigger = MutableLiveData<Event<Unit>>()

    val markAsReadTrigger = MutableLiveData<Event<Unit>>()
    val markAsUnreadTrigger = MutableLiveData<Event<Unit>>()
    val deleteTrigger = MutableLiveData<Event<Int>>()
    val personalMessageTrigger = MutableLiveData<Event<Unit>>()

    val isEditMode = MutableLiveData<Event<Boolean>>()

    val isAllSelected = MutableLiveData<Boolean>()
    val isAllDeselected = MutableLiveData<Boolean>()

    var personalMessages = MutableLiveData<List<InboxMessage>>()

    var promotionalMessages = MutableLiveData<List<InboxMessage>>()


    init {
        isUserLoggedIn.value = userManager.isUserLoggedIn()
    }


    fun getPersonalInboxMessages() {
        viewModelScope.launch {
            val result = personalInboxRepository.getInboxMessages()
            val messages = result.data ?: emptyList()
            // Signal whether any personal message is still unread
            notificationService.notificationStateChanged.onNext(messages.any { !it.isRead })
            personalMessages.value = messages
        }
    }

    fun getPromotionInboxMessages() {

        viewModelScope.launch {

            val result = promotionalInboxRepository.getInboxMessages()
            val messages = result.data ?: emptyList()
            promotionalMessages.value = messages

        }
    }

    fun toggleEditMode(enable: Boolean) {
        isEditMode.postValue(Event(enable))
    }

}
