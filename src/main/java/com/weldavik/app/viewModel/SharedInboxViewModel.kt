/*
 * Holds the inbox state as LiveData for observers: the personal and promotional message lists, a
 * reward-expiry detail and one-shot trigger events. Each load runs in viewModelScope and writes
 * its list on completion. Updates go through one helper that runs a repository action and then
 * reloads the inbox it touched, so the lists always come from a fresh fetch rather than local
 * edits. Login state is read once, at construction.
 */
package com.weldavik.app.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.tormera.api_utils.model.ApiError
import com.tormera.api_utils.model.Resource
import com.tormera.api_utils.model.enums.ApiStatus
import com.weldavik.app.model.inbox.InboxRewardDetail
import com.weldavik.app.extension.Event
import com.weldavik.app.model.enums.InboxCategory
import com.weldavik.app.model.inbox.InboxActionResult
import com.weldavik.app.manager.base.IUserManager
import com.weldavik.app.model.inbox.InboxMessage
import com.weldavik.app.repository.inbox.IInboxRepository
import com.weldavik.app.service.base.INotificationService

import kotlinx.coroutines.launch

/**
 * Both repositories share one interface; only the category passed to the update methods decides
 * which one is called.
 */
class SharedInboxViewModel(
    userManager: IUserManager,
    private val personalInboxRepository: IInboxRepository,
    private val promotionalInboxRepository: IInboxRepository,
    private val notificationService: INotificationService
) : ViewModel() {

    /**
     * Set only in init, so a later login or logout is not reflected here.
     */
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
            if (result.status == ApiStatus.ERROR) {
                // A failed load keeps the list and the unread state; the list is handed on again
                // so that the refresh ends.
                personalMessages.value = personalMessages.value.orEmpty()
                return@launch
            }
            // A non-error result without data counts as an empty inbox, which also signals that
            // nothing is unread.
            val messages = result.data ?: emptyList()
            // Signal whether any personal message is still unread
            notificationService.notificationStateChanged.onNext(messages.any { !it.isRead })
            personalMessages.value = messages
        }
    }

    fun getPromotionInboxMessages() {

        viewModelScope.launch {

            val result = promotionalInboxRepository.getInboxMessages()
            // The status is not checked here, so any result without data replaces the promotional
            // list with an empty one. No notification state is sent for this inbox.
            val messages = result.data ?: emptyList()
            promotionalMessages.value = messages

        }
    }

    /**
     * Marks the given messages of one inbox as read, as unread or deleted on the repository that
     * holds them, then reloads that inbox so the list shows what the repository now holds.
     */
    fun markAsRead(category: InboxCategory, messageIds: List<String>) =
        updateMessages(category) { it.markMessagesAsRead(messageIds) }

    fun markAsUnread(category: InboxCategory, messageIds: List<String>) =
        updateMessages(category) { it.markMessagesAsUnread(messageIds) }

    fun deleteMessages(category: InboxCategory, messageIds: List<String>) =
        updateMessages(category) { it.deleteMessages(messageIds) }

    /**
     * The action's result is discarded. The reload starts inside the same coroutine only after the
     * suspend action returns, so it sees the change. For example, deleteMessages(PERSONAL, ["a"])
     * calls deleteMessages on the personal repository and then getPersonalInboxMessages. Every
     * category other than PERSONAL goes to the promotional repository.
     */
    private fun updateMessages(
        category: InboxCategory,
        action: suspend (IInboxRepository) -> Resource<InboxActionResult>
    ) {
        if (category == InboxCategory.PERSONAL) {
            viewModelScope.launch {
                action(personalInboxRepository)
                getPersonalInboxMessages()
            }
        } else {
            viewModelScope.launch {
                action(promotionalInboxRepository)
                getPromotionInboxMessages()
            }
        }
    }

    val rewardExpiryDetail = MutableLiveData<InboxRewardDetail>()
    val getRewardExpiryDetailFail = MutableLiveData<Event<ApiError>>()

    /**
     * Loads a reward-expiry message of the personal inbox: the rewards that expire, with their dates.
     */
    fun getRewardExpiryDetail(messageId: String) {
        viewModelScope.launch {
            val result = personalInboxRepository.getRewardExpiryDetail(messageId)
            when (result.status) {
                // A success without data leaves the previous detail in place.
                ApiStatus.SUCCESS -> result.data?.let { rewardExpiryDetail.value = it }
                ApiStatus.ERROR -> result.error?.let { getRewardExpiryDetailFail.value = Event(it) }
                else -> {}
            }
        }
    }

    fun toggleEditMode(enable: Boolean) {
        // postValue lets this be called off the main thread; if several posts arrive before
        // dispatch, observers get only the last one.
        isEditMode.postValue(Event(enable))
    }

}
