package com.weldavik.app.view.questions.editSingleQuestion

import androidx.navigation.fragment.navArgs
import com.google.android.material.button.MaterialButton
import com.weldavik.app.databinding.FragmentEditSingleQuestionsMultipleChoiceBinding
import com.weldavik.app.view.questions.base.BaseQuestionMultipleChoiceFragment
import app.ui.editquestion.EditSingleQuestionMultipleChoiceFragmentArgs
import extensions.leftClicks
import extensions.rightClicks
import org.koin.android.ext.android.inject
import palette.ColorsProvider
import app.screen.TrackingName

/**
 * Multiple-choice question in the edit-single flow. The left button closes without saving; the
 * right one stores the answers, then closes.
 */
class EditSingleQuestionMultipleChoiceFragment :
    BaseQuestionMultipleChoiceFragment<FragmentEditSingleQuestionsMultipleChoiceBinding>() {

    private val args by navArgs<EditSingleQuestionMultipleChoiceFragmentArgs>()

    override val screenType = TrackingName.VIEW_ADDITIONAL_QUESTIONS_EDIT

    override val screenName: String = "EditSingleQuestionMultipleChoiceFragment"

    private val colors: ColorsProvider by inject()

    override fun onViewsReady() {
        super.onViewsReady()
        binding.appBar.apply {
            title = args.headline
            binding.rightButton.setTextColor(colors.primaryColor)
            leftClicks().subscribe {
                requireParentActivity().finish()
            }
            rightClicks().subscribe {
                // Answers are stored before finish so they are not lost with the activity.
                addSpecialAnswersUser()
                requireParentActivity().finish()
            }
        }
    }

    override fun loadData() {
        headerText = args.question
        multiSelect = args.multipleSelection
        style = args.style
        options = args.options
    }

    override fun isQueueScreen(): Boolean {
        // Finishing here and returning true ends the flow after this single question.
        requireParentActivity().finish()
        return true
    }

    override fun updateSelection(button: MaterialButton) {
        super.updateSelection(button)
        // Save is enabled and fully opaque only while at least one choice is checked; otherwise it
        // is disabled at 0.3 alpha.
        hasCheckedButton().let {
            binding.appBar.binding.rightButton.run {
                isEnabled = it
                alpha = if (it) 1F else 0.3F
            }
        }
    }
}
