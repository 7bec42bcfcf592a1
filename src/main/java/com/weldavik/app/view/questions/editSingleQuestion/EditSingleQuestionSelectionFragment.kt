/*
 * Edits one selection answer inside the edit activity, reusing the base selection fragment with
 * its own args and a headline app bar.
 */
package com.weldavik.app.view.questions.editSingleQuestion

import androidx.navigation.fragment.navArgs
import com.weldavik.app.databinding.FragmentEditSingleQuestionsSelectionBinding
import com.weldavik.app.view.questions.base.BaseQuestionSelectionFragment
import extensions.leftClicks
import extensions.rightClicks
import app.screen.TrackingName

class EditSingleQuestionSelectionFragment : BaseQuestionSelectionFragment<FragmentEditSingleQuestionsSelectionBinding>() {

    private val args by navArgs<EditSingleQuestionSelectionFragmentArgs>()

    override val screenType = TrackingName.VIEW_ADDITIONAL_QUESTIONS_EDIT

    override val screenName: String = "EditSingleQuestionSelectionFragment"

    override fun onViewsReady() {
        super.onViewsReady()
        binding.appbar.apply {
            title = args.headline
            leftClicks().subscribe {
                requireActivity().finish()
            }
            rightClicks().subscribe {
                // Unlike the left button, this does not finish the activity itself: the answer goes
                // to the host, which closes once the server has it.
                callback.onNext(selectedOption, selectedSubOption)
            }
        }
    }

    /**
     * Fills the same three fields as the base loadData, but from this fragment's args; the base
     * class still reads its own args property, so only these values should be used here.
     */
    override fun loadData() {
        question = args.question
        options = args.options
        placeholder = args.placeholder
    }

}
