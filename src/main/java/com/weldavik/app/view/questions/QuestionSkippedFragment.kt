package com.weldavik.app.view.questions

import androidx.core.content.ContextCompat
import com.weldavik.app.R
import com.weldavik.app.view.questions.base.BaseQuestionCompletedFragment
import app.screen.TrackingName
import util.applyColor

class QuestionSkippedFragment : BaseQuestionCompletedFragment() {
    private val screenName: String = "QuestionSkippedFragment"
    private val analyticsScreen: TrackingName = TrackingName.VIEW_ADDITIONAL_QUESTIONS_SKIPPED
    override fun getScreenType(): TrackingName? {
        return analyticsScreen
    }

    override fun getScreenName(): String? {
        return screenName
    }

    override fun onViewsReady() {
        // The base call wires the continue button, badge and shared texts; this screen adds only
        // its background color and message.
        super.onViewsReady()
        binding!!.placeholderLayout.applyColor(ContextCompat.getColor(requireContext(), R.color.colorSignupBackground))
        binding!!.messageText.text = formatString(R.string.message_questions_skipped)
    }
}
