/*
 * Declares the contract for loading profile questions, optionally filtered, and for submitting one
 * answer with an optional sub-option and an edit flag, each suspending and returning a Resource.
 */
package com.weldavik.app.repository.questions

import com.tormera.api_utils.model.Resource
import com.weldavik.app.model.general.GenericResult
import com.weldavik.app.model.question.ProfileQuestion

interface IProfileQuestionRepository {
    suspend fun getProfileQuestions(getOnlyAnsweredQuestions: Boolean = false): Resource<List<ProfileQuestion>>
    suspend fun answerProfileQuestion(questionId: Int,
                                      optionId: String,
                                      subOptionId: String?=null,
                                      isEditMode: Boolean = false): Resource<GenericResult>
}
