/*
 * Shared end screen for the question flow. It fills the placeholder layout with the question icon,
 * the feedback text and a close button whose click calls dispatchProfileQuestions on the host.
 * onAttach sets the lateinit callback from the host context, so the host must implement
 * CompletedCallback.
 */
package com.weldavik.app.view.questions.base

import android.content.Context
import androidx.core.content.ContextCompat
import app.view.base.BaseFragment
import com.weldavik.app.R
import com.weldavik.app.databinding.FragmentPlaceholderBinding
import com.jakewharton.rxbinding4.view.clicks
import questions.CompletedCallback

abstract class BaseQuestionCompletedFragment : BaseFragment<FragmentPlaceholderBinding>() {
    private lateinit var callback: CompletedCallback
    override val isQueueScreen: Boolean = true
    override fun onViewsReady() {
        binding.actionButton
            .clicks()
            .subscribe { callback.dispatchProfileQuestions() }
        binding.imageView.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_question))
        binding.descriptionText.text = formatString(R.string.feedback_complete)
        binding.actionButton.text = formatString(R.string.menu_close)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that is not a CompletedCallback makes attaching fail at once, not at the first
        // button click.
        try {
            callback = context as CompletedCallback
        } catch (e: ClassCastException) {
            throw ClassCastException("must be implement fragment callback")
        }
    }
}
