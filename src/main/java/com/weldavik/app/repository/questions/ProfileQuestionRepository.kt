/*
 * Implements the profile-question contract over the ApiInterface service: each method builds one
 * service request inside call and returns the injected handler's Resource for it. Lists go through
 * handleListResult and answers through handleResult, and no state is kept between calls.
 */
package com.weldavik.app.repository.questions

import com.tormera.api_utils.IApiClient
import com.tormera.api_utils.handler.IApiResponseHandler
import com.tormera.api_utils.handler.base.call
import com.tormera.api_utils.model.Resource
import com.weldavik.app.api.ApiInterface
import com.weldavik.app.model.general.GenericResult
import com.weldavik.app.model.question.ProfileQuestion
import com.weldavik.app.model.question.ProfileQuestionAnswerParams

class ProfileQuestionRepository (private val apiClient: IApiClient<ApiInterface>,
                                 private val apiHandler: IApiResponseHandler) : IProfileQuestionRepository {
    override suspend fun getProfileQuestions(getOnlyAnsweredQuestions: Boolean): Resource<List<ProfileQuestion>> {
        return apiHandler.handleListResult(call {
            // A true flag sends the filter "unanswered", while false sends "none".
            apiClient.service.getProfileQuestions(if (getOnlyAnsweredQuestions) "unanswered" else "none")
        })
    }

    override suspend fun answerProfileQuestion(questionId: Int,
                                               optionId: String,
                                               subOptionId: String?,
                                               isEditMode: Boolean): Resource<GenericResult> {
        return apiHandler.handleResult(call {
            // The question id fills the service's optionId argument, the chosen option and
            // sub-option travel in the request body, and edit mode is sent as "Y" or "N".
            apiClient.service.answerProfileQuestion(optionId = questionId,
                answer = ProfileQuestionAnswerParams(optionId, subOptionId),
                edit = if(isEditMode) "Y" else "N")
        })
    }

}
