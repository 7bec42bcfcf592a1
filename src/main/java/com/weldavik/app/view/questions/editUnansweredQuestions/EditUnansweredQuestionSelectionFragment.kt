/*
 * Selection-list variant of the unanswered-questions flow. BaseQuestionSelectionFragment supplies
 * the behavior, and this class only sets the tracking type and screen name it reports.
 */
package com.weldavik.app.view.questions.editUnansweredQuestions

import app.screen.TrackingName

import com.weldavik.app.databinding.FragmentQuestionsSelectionBinding
import com.weldavik.app.view.questions.base.BaseQuestionSelectionFragment

class EditUnansweredQuestionSelectionFragment :
    BaseQuestionSelectionFragment<FragmentQuestionsSelectionBinding>() {

    override val screenType: TrackingName = TrackingName.VIEW_ADDITIONAL_QUESTIONS_UNANSWERED

    override val screenName: String = "EditUnansweredQuestionSelectionFragment"
}
