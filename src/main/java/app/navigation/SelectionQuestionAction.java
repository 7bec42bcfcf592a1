/*
 * Navigation directions to R.id.action_to_selection_question carrying a question, a required
 * SelectionItem array of options, a placeholder and a selected value. getArguments writes the
 * three strings under their own keys and the options as a Parcelable array under "options".
 * equals, hashCode and toString all cover the four fields.
 */
package app.navigation;

import androidx.navigation.NavDirections;
import app.flow.collect.TextBuilderUtils;
import app.badge.ParcelUtils;
import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;
import android.os.Parcelable;

import com.weldavik.app.R;
import com.weldavik.app.model.view.SelectionItem;

import java.util.Arrays;

public final class SelectionQuestionAction implements NavDirections {
  public final String question;

  public final SelectionItem[] options;

  public final String placeholder;

  public final String selected;

  public SelectionQuestionAction(String question, SelectionItem[] options, String placeholder,
      String selected) {
    // Only options is null-checked; the three strings may be null.
    Intrinsics.checkNotNullParameter(options, "options");
    this.question = question;
    this.options = options;
    this.placeholder = placeholder;
    this.selected = selected;
  }

  @Override
  public final Bundle getArguments() {
    Bundle result = new Bundle();

    result.putString("question", this.question);
    // The cast requires the runtime array to be a Parcelable[] or a subtype of it, otherwise it
    // throws ClassCastException.
    result.putParcelableArray("options", (Parcelable[])this.options);
    result.putString("placeholder", this.placeholder);
    result.putString("selected", this.selected);

    return result;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    } else {
      if (o instanceof SelectionQuestionAction) {
        SelectionQuestionAction other = (SelectionQuestionAction)o;
        if (Intrinsics.areEqual(this.question, other.question)) {
          // For arrays, Intrinsics.areEqual falls back to Object.equals, which is identity.
          // Separately built arrays with the same items therefore compare unequal.
          if (Intrinsics.areEqual(this.options, other.options)) {
            if (Intrinsics.areEqual(this.placeholder, other.placeholder)) {
              if (Intrinsics.areEqual(this.selected, other.selected)) {
                return true;
              }

              return false;
            }

            return false;
          }

          return false;
        }

        return false;
      } else {
        return false;
      }
    }
  }

  @Override
  public final int getActionId() {
    return R.id.action_to_selection_question;
  }

  @Override
  public final int hashCode() {
    // For example, a null question and empty options give (0*31 + 1)*31 = 31, since
    // Arrays.hashCode of an empty array is 1.
    int result = ((this.question == null ? 0 : this.question.hashCode()) * 31 + Arrays.hashCode(this.options)) * 31;
    int withPlaceholder = ParcelUtils.hashCodeStep(this.placeholder, result, 31);
    String selectedValue = this.selected;
    return withPlaceholder + (selectedValue == null ? 0 : selectedValue.hashCode());
  }

  @Override
  public final String toString() {
    // Arrays.toString prints each element rather than the array's identity string.
    String optionsText = Arrays.toString(this.options);
    StringBuilder builder = new StringBuilder("ActionToSelectionQuestion(question=");
    TextBuilderUtils.appendAll(builder, this.question, ", options=", optionsText, ", placeholder=");
    return ParcelUtils.appendAndFinish(builder.append(this.placeholder).append(", selected="), this.selected, ")");
  }
}
