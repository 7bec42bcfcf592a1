/*
 * Edits one multiple-choice answer inside the edit activity. loadData copies the navigation args
 * into the base fragment's fields, and onViewsReady adds an app bar titled with the headline: the
 * left button closes the activity without saving and the right button triggers the submit button.
 * updateSelection keeps the right button's state matched to submit.
 */
package com.weldavik.app.view.questions.editSingleQuestion

import androidx.navigation.fragment.navArgs
import com.google.android.material.button.MaterialButton
import com.weldavik.app.R
import com.weldavik.app.databinding.FragmentEditSingleQuestionsMultipleChoiceBinding
import com.weldavik.app.view.questions.base.BaseQuestionMultipleChoiceFragment
import extensions.leftClicks
import extensions.rightClicks
import app.screen.TrackingName

class EditSingleQuestionMultipleChoiceFragment :
    BaseQuestionMultipleChoiceFragment<FragmentEditSingleQuestionsMultipleChoiceBinding>() {

    private val args by navArgs<EditSingleQuestionMultipleChoiceFragmentArgs>()

    override val screenType = TrackingName.VIEW_ADDITIONAL_QUESTIONS_EDIT

    override val screenName: String = "EditSingleQuestionMultipleChoiceFragment"

    override fun onViewsReady() {
        super.onViewsReady()
        binding.appbar.apply {
            title = args.headline
            leftClicks().subscribe {
                requireActivity().finish()
            }
            rightClicks().subscribe {
                // The answer is sent like the submit button does; the activity closes once the
                // server has it.
                this@EditSingleQuestionMultipleChoiceFragment.binding.root.findViewById<MaterialButton>(R.id.submitButton).performClick()
            }
        }
    }

    override fun loadData() {
        headerText = args.question
        multiSelect = args.multipleSelection
        style = args.style
        options = args.options
    }

    override fun updateSelection(button: MaterialButton) {
        super.updateSelection(button)
        // Read after super.updateSelection so the submit button already reflects the new
        // selection; a disabled right button is dimmed to 0.3 alpha.
        binding.root.findViewById<MaterialButton>(R.id.submitButton).isEnabled.let {
            binding.appbar.binding.rightButton.run {
                isEnabled = it
                alpha = if (it) 1F else 0.3F
            }
        }
    }
}
