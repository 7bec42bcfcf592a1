/*
 * Concrete selection question screen: BaseQuestionSelectionFragment bound to the selection layout
 * binding.
 */
package com.weldavik.app.view.questions

import com.weldavik.app.databinding.FragmentQuestionsSelectionBinding
import com.weldavik.app.view.questions.base.BaseQuestionSelectionFragment

class QuestionSelectionFragment : BaseQuestionSelectionFragment<FragmentQuestionsSelectionBinding>()
