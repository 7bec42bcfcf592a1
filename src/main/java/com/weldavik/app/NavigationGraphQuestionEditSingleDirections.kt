/*
 * Builds navigation requests that carry a question's headline, text and options to a
 * multiple-choice or a selection destination. Each companion function wraps its parameters in one
 * of two data classes and returns it as NavDirections. The navigation controller reads actionId to
 * choose the action, and reads arguments to get the Bundle whose keys the target screen reads
 * back.
 */
package com.weldavik.app

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.weldavik.app.model.enums.QuestionStyle
import com.weldavik.app.model.view.SelectionItem
import java.io.Serializable

class NavigationGraphQuestionEditSingleDirections private constructor() {
  public companion object {
    public fun actionToMultipleChoiceQuestion(
      headline: String,
      question: String,
      multipleSelection: Boolean,
      style: QuestionStyle,
      options: Array<SelectionItem>,
    ): NavDirections = ActionToMultipleChoiceQuestion(headline, question, multipleSelection, style,
        options)

    /**
     * Callers may leave out selected, and null then reaches the Bundle.
     */
    public fun actionToSelectionQuestion(
      headline: String,
      question: String,
      options: Array<SelectionItem>,
      placeholder: String,
      selected: String? = null,
    ): NavDirections = ActionToSelectionQuestion(headline, question, options, placeholder, selected)
  }

  /**
   * Because options is an array, equals and hashCode of this data class compare it by reference,
   * not by its elements.
   */
  public data class ActionToSelectionQuestion(
    val headline: String,
    val question: String,
    val options: Array<SelectionItem>,
    val placeholder: String,
    val selected: String? = null,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_to_selection_question

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        // The getter builds a new Bundle on every read, so changing one returned Bundle never
        // affects a later read.
        val result = Bundle()
        result.putString("headline", this.headline)
        result.putString("question", this.question)
        result.putParcelableArray("options", this.options)
        result.putString("placeholder", this.placeholder)
        // A null selected is still stored under its key, so the key is present with a null value.
        result.putString("selected", this.selected)
        return result
      }
  }

  public data class ActionToMultipleChoiceQuestion(
    val headline: String,
    val question: String,
    val multipleSelection: Boolean,
    val style: QuestionStyle,
    val options: Array<SelectionItem>,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_to_multiple_choice_question

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        result.putString("headline", this.headline)
        result.putString("question", this.question)
        result.putBoolean("multipleSelection", this.multipleSelection)
        // Parcelable is tested first, so a type that implements both interfaces goes through
        // putParcelable. An enum class takes the Serializable branch, since every Java enum is
        // Serializable.
        if (Parcelable::class.java.isAssignableFrom(QuestionStyle::class.java)) {
          result.putParcelable("style", this.style as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(QuestionStyle::class.java)) {
          result.putSerializable("style", this.style as Serializable)
        } else {
          throw UnsupportedOperationException(QuestionStyle::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putParcelableArray("options", this.options)
        return result
      }
  }
}
