/*
 * Binds the shared multiple-choice question screen to the unanswered-questions flow. Only the
 * tracking type and screen name differ; layout and answer handling come from
 * BaseQuestionMultipleChoiceFragment.
 */
package com.weldavik.app.view.questions.editUnansweredQuestions

import app.screen.TrackingName

import com.weldavik.app.databinding.FragmentQuestionsMultipleChoiceBinding
import com.weldavik.app.view.questions.base.BaseQuestionMultipleChoiceFragment

class EditUnansweredQuestionMultipleChoiceFragment :
    BaseQuestionMultipleChoiceFragment<FragmentQuestionsMultipleChoiceBinding>() {

    override val screenType: TrackingName = TrackingName.VIEW_ADDITIONAL_QUESTIONS_UNANSWERED

    override val screenName: String = "EditUnansweredQuestionMultipleChoiceFragment"
}
