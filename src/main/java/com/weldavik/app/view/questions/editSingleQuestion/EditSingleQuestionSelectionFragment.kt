package com.weldavik.app.view.questions.editSingleQuestion

import androidx.navigation.fragment.navArgs
import com.weldavik.app.databinding.FragmentEditSingleQuestionsSelectionBinding
import com.weldavik.app.view.questions.base.BaseQuestionSelectionFragment
import app.ui.editquestion.EditSingleQuestionSelectionFragmentArgs
import extensions.leftClicks
import extensions.rightClicks
import org.koin.android.ext.android.inject
import palette.ColorsProvider
import app.screen.TrackingName

/**
 * Selection question in the edit-single flow, with the headline shown in the app bar.
 */
class EditSingleQuestionSelectionFragment : BaseQuestionSelectionFragment<FragmentEditSingleQuestionsSelectionBinding>() {

    private val args by navArgs<EditSingleQuestionSelectionFragmentArgs>()

    override val screenType = TrackingName.VIEW_ADDITIONAL_QUESTIONS_EDIT

    override val screenName: String = "EditSingleQuestionSelectionFragment"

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
                // Unlike the left button, this does not finish the activity itself.
                prepareRecommendation()
            }
        }
    }

    /**
     * Reads this screen's own args type; the base loadData and its args are not used.
     */
    override fun loadData() {
        question = args.question
        options = args.options
        placeholder = args.placeholder
    }

    override fun isQueueScreen(): Boolean {
        // Finishing here and returning true ends the flow after this single question.
        requireParentActivity().finish()
        return true
    }
}
