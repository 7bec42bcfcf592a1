/*
 * Renders a question as checkable buttons in a FlexboxLayout and returns the chosen options to the
 * host QuestionView. loadData copies the navigation arguments into fields, which onViewsReady then
 * reads to build one button per option and wire the submit button. updateSelection keeps the
 * checked buttons, the selection fields and the submit button's enabled state in step. Buttons are
 * matched to options by their text, so option names act as keys. fragmentCallback is set in
 * onAttach and used on submit.
 */
package com.weldavik.app.view.questions.base

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.core.view.iterator
import androidx.navigation.fragment.navArgs
import androidx.viewbinding.ViewBinding
import com.google.android.flexbox.FlexboxLayout
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import com.jakewharton.rxbinding4.view.clicks
import com.weldavik.app.R
import com.weldavik.app.databinding.CheckboxButtonBinding
import com.weldavik.app.model.enums.QuestionStyle
import com.weldavik.app.model.view.SelectionItem
import com.weldavik.app.view.questions.QuestionMultipleChoiceFragmentArgs
import questions.QuestionView
import app.screen.TrackingName
import com.tormera.ui_utils.extension.dimen

open class BaseQuestionMultipleChoiceFragment<V : ViewBinding> : BaseQuestionsFragment<V>() {
    lateinit var fragmentCallback: QuestionView
    private val args: QuestionMultipleChoiceFragmentArgs by navArgs()
    protected var headerText: String = ""
    protected var options: Array<SelectionItem> = arrayOf()
    protected var style: QuestionStyle = QuestionStyle.NORMAL
    /**
     * Filled only in multi-select mode. selectedItem below is used only in single-select mode.
     */
    private var selectedItems: List<SelectionItem>? = null
    private var selectedItem: SelectionItem? = null
    protected var multiSelect = false
    override val screenType: TrackingName = TrackingName.VIEW_ADDITIONAL_QUESTIONS
    override val screenName: String = "BaseQuestionMultipleChoiceFragment"

    override fun onViewsReady() {
        val title = binding.root.findViewById<MaterialTextView>(R.id.descriptionText)
        title.text = headerText
        val rootView: FlexboxLayout = binding.root.findViewById<FlexboxLayout>(R.id.choiceLayout)
        for (selection: SelectionItem in options) {
            val checkboxButtonBinding = CheckboxButtonBinding
                .inflate(LayoutInflater.from(getContext()), rootView, false)
            val checkboxButton = checkboxButtonBinding.checkboxButton
            val layoutParams = FlexboxLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // NORMAL style gives each button 48% of the row, so two fit side by side (0.48 + 0.48
            // = 0.96). Other styles give each button a full row. Only a top margin is applied.
            val basisPercentage: Float =
                if (style == QuestionStyle.NORMAL) 0.48f else 1.0f
            layoutParams.flexBasisPercent = basisPercentage
            layoutParams.setMargins(
                0, checkboxButton.context.dimen(R.dimen.padding_question_multiple_choice).toInt(), 0, 0
            )
            checkboxButton.layoutParams = layoutParams
            checkboxButton.isChecked = false
            checkboxButton.text = selection.name
            checkboxButton.clicks().subscribe { updateSelection(checkboxButton) }
            val checkboxRoot = checkboxButtonBinding.checkboxButton
            rootView.addView(checkboxRoot)
            // A preselected option is checked after its button is added, because updateSelection
            // walks the layout's children and would not see it before. In single-select mode each
            // preselected option unchecks the earlier ones, so the last one wins.
            if (selection.isSelected) {
                checkboxRoot.isChecked = true
                updateSelection(checkboxRoot)
            }
        }
        // The button starts enabled only if some option arrived preselected.
        val button = binding.root.findViewById<MaterialButton>(R.id.submitButton)
        // This sends the multi-select list, or the one option of single-select mode.
        button.isEnabled = isValidAnswer
        // In single-select mode, nothing chosen gives an empty list. In multi-select mode, before
        // any selection, it gives null.
        button?.clicks()?.subscribe { fragmentCallback.dispatchChoices(if (multiSelect) selectedItems else listOfNotNull(selectedItem)) }
    }

    /**
     * Every child of choiceLayout is cast to MaterialButton, so only option buttons may be added
     * there. With no options, this is false and submit stays disabled.
     */
    private val isValidAnswer: Boolean
        get() {
            val rootView: View = binding.root.findViewById(R.id.choiceLayout)
            val viewGroup = rootView as ViewGroup
            return viewGroup.children
                .map { child -> child as MaterialButton }
                .any { button -> button.isChecked }
        }

    /**
     * Single-select mode checks only the button whose text equals the clicked one, like a radio
     * group. It then looks the option up by name in the navigation arguments and gives null if no
     * name matches.
     */
    open fun updateSelection(checkboxButton: MaterialButton) {
        val rootView: FlexboxLayout = binding.root.findViewById<FlexboxLayout>(R.id.choiceLayout)
        var exclusiveItem: SelectionItem? = null
        if (!multiSelect) {
            for (childView: View in rootView) {
                val button = childView as MaterialButton
                button.isChecked = checkboxButton.text == button.text
            }
            selectedItem = args.options
                .firstOrNull { selection -> selection.name == checkboxButton.text }
        } else {
            // Multi-select mode collects the checked button texts, then keeps the matching options
            // in their original order. With A, B and C, checking C and then A gives selectedItems
            // [A, C].
            val checkedNames: MutableList<String> = ArrayList()
            for (childView: View in rootView) {
                val button = childView as MaterialButton
                if (button.isChecked) {
                    checkedNames.add(button.text.toString())
                }
            }
            // option names that are currently checked
            val checkedOptionNames: List<String> = options.map { selection -> selection.name }.intersect(checkedNames).toList()
            selectedItems = options
                .filter { selection -> checkedOptionNames.contains(selection.name) }
            // If any checked option has clearAllIfSelected, every button except the clicked one is
            // unchecked, and the selection shrinks to the clicked option. With an exclusive None
            // checked, clicking A leaves only A checked and gives selectedItems [A].
            exclusiveItem = selectedItems!!.firstOrNull { selection -> selection.clearAllIfSelected }
            // an exclusive option unchecks every other button
            if (exclusiveItem != null) {
                for (childView: View in rootView) {
                    val button = childView as MaterialButton
                    button.isChecked = checkboxButton.text == button.text
                }
                selectedItems = options.filter { selection -> selection.name == checkboxButton.text.toString() }
            }
        }
        // Submit is re-enabled or disabled after every change, so it stays disabled while nothing
        // is checked.
        binding.root.findViewById<MaterialButton>(R.id.submitButton)?.let { button ->
            button.isEnabled = isValidAnswer
        }
    }

    /**
     * style picks the button width and multipleSelection picks the selection mode, both for the
     * rest of the fragment's life.
     */
    override fun loadData() {
        headerText = args.question
        options = args.options
        style = args.style
        multiSelect = args.multipleSelection
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that is not a QuestionView makes attaching fail at once.
        try {
            fragmentCallback = context as QuestionView
        } catch (e: ClassCastException) {
            throw ClassCastException("must be implement fragment callback")
        }
    }
}
