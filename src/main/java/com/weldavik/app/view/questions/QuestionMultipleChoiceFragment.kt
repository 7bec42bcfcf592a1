/*
 * Concrete multiple-choice question screen. All behaviour comes from
 * BaseQuestionMultipleChoiceFragment, bound to its own layout binding.
 */
package com.weldavik.app.view.questions

import com.weldavik.app.databinding.FragmentQuestionsMultipleChoiceBinding
import com.weldavik.app.view.questions.base.BaseQuestionMultipleChoiceFragment

class QuestionMultipleChoiceFragment : BaseQuestionMultipleChoiceFragment<FragmentQuestionsMultipleChoiceBinding>()
