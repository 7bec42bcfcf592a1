package app.view.questions

import com.weldavik.app.model.view.SelectionItem

/**
 * The host of a selection question (the profile question activities): the answer field opens
 * the host's option picker, and Next hands the chosen option and sub-option to the host.
 */
interface BaseQuestionCallback {
    fun showOptionPicker(options: Array<SelectionItem>)
    fun onNext(selected: SelectionItem?, subSelected: SelectionItem?)
}
