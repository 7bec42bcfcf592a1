/*
 * Wraps two AppApi calls in executeRequest and hands each result to the matching
 * ApiResponseHandler method through run. Both methods cast store.get() to AppApi inside the
 * request block, so a store returning any other type throws at that cast.
 */
package app.answer

import app.api.AppApi
import app.profile.question.ProfileQuestionAnswerParams
import network.executeRequest
import s3.ApiService
import v3.ApiResponseHandler

class AnswerRepository(
    private val store: ApiService,
    private val mapper: ApiResponseHandler) {

    /**
     * The complete flag is sent as "Y" when true and "N" otherwise.
     */
    suspend fun submitAnswer(sessionId: Int, questionId: String, answer: String, complete: Boolean): Response {
        return executeRequest {
            val api = store.get() as AppApi
            api.updateProfileQuestion(
                sessionId,
                ProfileQuestionAnswerParams(questionId, answer),
                if (complete) "Y" else "N"
            )
        }.run(mapper::mapAnswer)
    }

    suspend fun reportAnsweredState(flag: Boolean): Response {
        return executeRequest {
            val api = store.get() as AppApi
            api.getProfileQuestions(if (flag) "unanswered" else "none")
        }.run(mapper::mapReport)
    }
}
