/*
 * Runs a step-by-step profile questionnaire over a list of questions loaded from a repository. A
 * private 1-based progress counter drives everything: its observer recomputes skip and back
 * availability and publishes the question at that position. Selecting options marks them locally
 * and submits the answer in a coroutine. Every question except the last advances at once, while
 * the last waits for the server to accept the answer and then refreshes the stored user before
 * emitting completion. Call getProfileQuestions and then nextQuestion before any selection,
 * because selection indexes the loaded list at the current progress.
 */
package com.weldavik.app.view.questions.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.tormera.api_utils.model.ApiError
import com.tormera.api_utils.model.enums.ApiStatus
import com.weldavik.app.extension.Event
import com.weldavik.app.manager.base.IUserManager
import com.weldavik.app.model.question.ProfileQuestion
import com.weldavik.app.repository.app.IAppRepository
import com.weldavik.app.repository.questions.IProfileQuestionRepository
import kotlinx.coroutines.launch

class ProfileQuestionViewModel(
    private val profileQuestionRepository: IProfileQuestionRepository,
    private val appRepository: IAppRepository,
    private val userManager: IUserManager,
) : ViewModel() {

    var isEditMode: MutableLiveData<Boolean> = MutableLiveData<Boolean>(false)
    /**
     * When set before loading, the loaded list is narrowed to questions with this id.
     */
    var profileQuestionId: MutableLiveData<Int> = MutableLiveData()
    val needUnansweredQuestions: MutableLiveData<Boolean> = MutableLiveData()

    var profileQuestions: List<ProfileQuestion> = emptyList()
    /**
     * Starts at 0, meaning no question is shown yet; the first nextQuestion call moves it to 1.
     */
    private val currentProgressObservable = MutableLiveData<Int>(0)
    val isLoading: MutableLiveData<Event<Boolean>> = MutableLiveData()
    val skipEnable: MutableLiveData<Boolean> = MutableLiveData()
    val backEnable: MutableLiveData<Boolean> = MutableLiveData()
    val currentProgress: MutableLiveData<Int> = MutableLiveData()
    val previousProgress: MutableLiveData<Int> = MutableLiveData()
    val nextQuestion: MutableLiveData<ProfileQuestion> = MutableLiveData()
    val previousQuestion: MutableLiveData<Unit> = MutableLiveData()
    val completeQuestion: MutableLiveData<Boolean> = MutableLiveData()
    val getProfileQuestionsSuccess: MutableLiveData<Event<Unit>> = MutableLiveData()
    val getProfileQuestionsFail: MutableLiveData<Event<ApiError?>> = MutableLiveData()

    // Updates navigation state and publishes the question for the current progress
    private var currentProgressObserver: Observer<Int> = Observer {
        var canSkip = false
        // Guards the index it - 1, which would otherwise throw when progress is 0 while questions
        // are loaded.
        if (profileQuestions.size > 0) {
            canSkip = !profileQuestions[(it - 1)].isMandatory
        }
        skipEnable.value = canSkip
        backEnable.value = it > 1
        currentProgress.value = it
        previousProgress.value = it - 1
        // Navigation fields are still updated for progress 0, but no question is published.
        if (it <= 0) return@Observer
        if (it > getQuestionsCount()) {
            completeQuestion.value = true
        } else {
            // Posted rather than set, so the question reaches observers after the navigation
            // fields set just above.
            nextQuestion.postValue(profileQuestions[(it - 1)])
        }
    }

    init {
        // Observed forever because a ViewModel has no lifecycle owner; onCleared removes the
        // observer to end the subscription.
        currentProgressObservable.observeForever(currentProgressObserver)
    }

    override fun onCleared() {
        currentProgressObservable.removeObserver(currentProgressObserver)
    }

    /**
     * Emits completion even when the user fetch fails; only a successful fetch replaces the stored
     * user.
     */
    private fun completeQuestion() {
        viewModelScope.launch {
            val appUserResource = appRepository.getUser()

            isLoading.postValue(Event(false))

            if (appUserResource.status == ApiStatus.SUCCESS) {
                userManager.user = appUserResource.data
            }
            completeQuestion.value = true
        }
    }

    fun nextQuestion() {
        // True only when progress equals the question count, so with 5 questions a call at
        // progress 5 completes instead of moving to 6.
        if (isAnsweredAllQuestion()) {
            completeQuestion()
        } else {
            isLoading.postValue(Event(false))
            // A null progress stays null.
            currentProgressObservable.value = currentProgressObservable.value?.plus(1)
        }
    }

    fun previousQuestion() {
        // Does nothing at the first question; the previousQuestion event fires only after an
        // actual step back.
        if (currentProgressObservable.value == 1) {
            return
        } else {
            currentProgressObservable.value = currentProgressObservable.value?.minus(1)
            previousQuestion.value = Unit
        }
    }

    fun selectOption(optionId: Int, subOptionId: Int? = null) {
        // Captured before any advance, so the answer below is sent for this question even though
        // progress moves on first.
        val question = profileQuestions[(currentProgressObservable.value ?: 0) - 1]

        question.options.forEach { option ->
            option.isSelected = option.id == optionId

            // Set selection for subOptions
            option.subOptions?.forEach { subOption ->
                subOption.isSelected = subOptionId != null && subOptionId == subOption.id
            }
        }

        // With 5 questions, progress 3 advances immediately and submits in the background, while
        // progress 5 shows loading and advances only after a successful submit.
        val existLastQuestion = (currentProgress.value ?: 0) >= profileQuestions.size
        if (!existLastQuestion) {
            nextQuestion()
        }

        viewModelScope.launch {
            if (existLastQuestion) {
                isLoading.postValue(Event(true))
            }

            val answerProfileQuestionResource =
                profileQuestionRepository.answerProfileQuestion(
                    question.id,
                    optionId.toString(),
                    subOptionId?.toString(),
                    isEditMode.value ?: false
                )

            if (answerProfileQuestionResource.status == ApiStatus.SUCCESS) {
                if (existLastQuestion) {
                    nextQuestion()
                }
            } else if (answerProfileQuestionResource.status == ApiStatus.ERROR) {
                isLoading.postValue(Event(false))
                getProfileQuestionsFail.postValue(Event(answerProfileQuestionResource.error))
            }
        }
    }

    fun selectOptions(optionIds: List<Int>) {
        val question = profileQuestions[(currentProgressObservable.value ?: 0) - 1]

        question.options.forEach { option ->
            option.isSelected = optionIds.any { it == option.id }
        }

        // Same last-question rule as single selection: earlier questions advance before the
        // submit.
        val existLastQuestion = (currentProgress.value ?: 0) >= profileQuestions.size
        if (!existLastQuestion) {
            nextQuestion()
        }

        viewModelScope.launch {
            if (existLastQuestion) {
                isLoading.postValue(Event(true))
            }

            val answerProfileQuestionResource =
                profileQuestionRepository.answerProfileQuestion(
                    question.id,
                    optionIds.joinToString(","),
                    null,
                    isEditMode.value ?: false
                )
            if (answerProfileQuestionResource.status == ApiStatus.SUCCESS) {
                if (existLastQuestion) {
                    nextQuestion()
                }
            } else if (answerProfileQuestionResource.status == ApiStatus.ERROR) {
                isLoading.postValue(Event(false))
                getProfileQuestionsFail.postValue(Event(answerProfileQuestionResource.error))
            }
        }
    }

    fun skipQuestion() {
        // Signals completion as false without changing progress.
        completeQuestion.value = false
    }

    fun getQuestionsCount(): Int {
        return profileQuestions.count()
    }

    private fun isAnsweredAllQuestion(): Boolean {
        // A null progress never counts as finished.
        return currentProgressObservable.value != null && currentProgressObservable.value == getQuestionsCount()
    }

    fun getProfileQuestions() {
        viewModelScope.launch {
            isLoading.postValue(Event(true))
            val getProfileQuestionsResource =
                profileQuestionRepository.getProfileQuestions(needUnansweredQuestions.value ?: false)
            isLoading.postValue(Event(false))
            when (getProfileQuestionsResource.status) {
                ApiStatus.SUCCESS -> {
                    // Replaces the list without resetting progress; null data yields an empty
                    // list.
                    profileQuestions = (if (profileQuestionId.value != null) {
                        getProfileQuestionsResource.data?.filter {
                            it.id == profileQuestionId.value
                        }
                    } else {
                        getProfileQuestionsResource.data
                    }) ?: emptyList()
                    getProfileQuestionsSuccess.postValue(Event(Unit))
                }
                // Statuses other than success and error are ignored after loading is cleared.
                ApiStatus.ERROR -> getProfileQuestionsFail.postValue(
                    Event(
                        getProfileQuestionsResource.error
                    )
                )
                else -> Unit
            }
        }
    }
}
