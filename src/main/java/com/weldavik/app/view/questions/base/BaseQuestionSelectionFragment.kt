/*
 * Shows one question whose answer is picked from a list of options, plus a sub-option when the
 * chosen option has sub-items. loadData must fill the lateinit question, options and placeholder
 * before onViewsReady reads them. onViewsReady restores preselected items and wires the answer
 * field to the host's picker and the remark field to a bottom picker of sub-items.
 * onAfterViewsReady takes picker results back under keys built from the package name.
 * setSelectedOption and setSelectedSubOption keep the fields' text and the stored choices in step,
 * and submit hands both choices to the QuestionCallback that onAttach takes from the host.
 */
package com.weldavik.app.view.questions.base

import android.content.Context
import android.view.View
import androidx.navigation.fragment.navArgs
import androidx.viewbinding.ViewBinding
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import com.weldavik.app.R
import com.weldavik.app.model.view.SelectionItem
import com.weldavik.app.widget.base.EditText
import com.weldavik.app.widget.base.observable.clicks
import androidx.navigation.fragment.findNavController
import com.weldavik.app.extension.bottomPicker
import com.weldavik.app.extension.navCallback
import com.tormera.ui_utils.extension.hide
import com.tormera.ui_utils.extension.show
import app.view.questions.QuestionCallback
import com.weldavik.app.view.questions.QuestionSelectionFragmentArgs
import app.screen.TrackingName

open class BaseQuestionSelectionFragment<V : ViewBinding> : BaseQuestionsFragment<V>() {

    override val screenType = TrackingName.VIEW_ADDITIONAL_QUESTIONS

    override val screenName: String = "BaseQuestionSelectionFragment"

    /**
     * Set in onAttach from the host context, so it is ready before any view wiring uses it.
     */
    lateinit var callback: QuestionCallback

    lateinit var question: String
    lateinit var placeholder: String
    lateinit var options: Array<SelectionItem>
    /**
     * The JVM setter is renamed because the public setSelectedOption(item) below would otherwise
     * clash with the property setter's JVM signature; the same holds for selectedSubOption.
     */
    @set:JvmName("storeSelectedOption")
    var selectedOption: SelectionItem? = null;

    @set:JvmName("storeSelectedSubOption")
    var selectedSubOption: SelectionItem? = null;

    private val args by navArgs<QuestionSelectionFragmentArgs>()

    override fun onViewsReady() {
        findView<MaterialTextView>(R.id.descriptionText).text = question
        // The primary is restored before the sub-option because the sub-option's items and the
        // submit rule both read selectedOption; with nothing flagged, both fields stay empty.
        setSelectedOption(findSelected(options.toList()))
        setSelectedSubOption(selectedOption?.subSelectionItems?.let { findSelected(it.toList()) })
        findView<View>(R.id.remarkEditText).apply {
            // The remark field shows only with two or more sub-items; with no primary, none, or
            // one sub-item it is hidden.
            if ((selectedOption?.subSelectionItems?.size ?: 0) > 1) show() else hide()
        }
        findView<EditText>(R.id.answerEditText).apply {
            hint = placeholder
        }
        binding.root.findViewById<EditText>(R.id.answerEditText).clicks().subscribe {
            callback.showOptionPicker(options)
        }
        // The sub-option field opens the picker of the chosen primary's sub-items.
        binding.root.findViewById<EditText>(R.id.remarkEditText).clicks().subscribe {
            // With no primary chosen the tap does nothing; the picked list returns under the
            // secondary key handled in onAfterViewsReady.
            selectedOption?.let { findNavController().bottomPicker("${requireContext().packageName}.bottom.picker.secondary.option", it.subSelectionItems) }
        }
        // The layout may have no submit button, in which case this wiring is skipped.
        findView<MaterialButton?>(R.id.submitButton)?.apply {
            clicks().subscribe { callback.onNext(selectedOption, selectedSubOption) }
        }
    }

    /**
     * Both listeners are bound to viewLifecycleOwner, so they stop when the view is destroyed.
     */
    final override fun onAfterViewsReady() {
        // Results sent back by the bottom picker for the secondary and the primary option
        findNavController().navCallback<List<SelectionItem>>(
            "${requireContext().packageName}.bottom.picker.secondary.option",
            viewLifecycleOwner,
            false
        ).subscribe {
            // The picker returns the whole list; the chosen item is the first flagged isSelected,
            // and none flagged clears the sub-option.
            setSelectedSubOption(findSelected(it))
        }
        findNavController().navCallback<List<SelectionItem>>(
            "${requireContext().packageName}.bottom.picker.primary.option",
            viewLifecycleOwner,
            false
        ).subscribe {
            setSelectedOption(findSelected(it))
            // A new primary drops the old sub-option, and Next follows the new choice.
            setSelectedSubOption(null)
            findView<View>(R.id.remarkEditText).apply {
                if ((selectedOption?.subSelectionItems?.size ?: 0) > 1) show() else hide()
            }
        }
    }

    /**
     * A host that does not implement QuestionCallback fails at attach with a ClassCastException.
     */
    final override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            callback = context as QuestionCallback
        } catch (e: ClassCastException) {
            throw ClassCastException("must be implement fragment callback")
        }
    }

    override fun loadData() {
        question = args.question
        options = args.options
        placeholder = args.placeholder
    }

    fun setSelectedOption(item: SelectionItem?) {
        findView<EditText>(R.id.answerEditText).apply {
            text = item?.name ?: ""
            selectedOption = item
        }
    }

    fun setSelectedSubOption(item: SelectionItem?) {
        findView<EditText>(R.id.remarkEditText).apply {
            text = item?.name ?: ""
            selectedSubOption = item
        }
        findView<MaterialButton?>(R.id.submitButton)?.apply {
            // Enabled when a primary without sub-items is chosen, or a primary with sub-items plus
            // a sub-option; with no primary both sides are false, since a null list counts as
            // empty and is then negated.
            isEnabled = (selectedOption != null && selectedOption?.subSelectionItems.isNullOrEmpty()) || (!selectedOption?.subSelectionItems.isNullOrEmpty() && selectedSubOption != null)
        }
    }

    /**
     * The cast is unchecked, so a view of the wrong type fails only where the caller uses it.
     */
    private fun <T : View?> findView(id: Int): T = binding.root.findViewById<View>(id) as T

    companion object {
        /**
         * Returns null for an empty list or when nothing is flagged.
         */
        fun findSelected(list: List<SelectionItem>): SelectionItem? {
            return list.firstOrNull { it.isSelected }
        }
    }
}
