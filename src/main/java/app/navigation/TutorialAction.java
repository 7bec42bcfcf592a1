/*
 * Navigation directions to R.id.action_to_tutorial whose only argument, fromHome, is always false
 * because the no-argument constructor is the only place it is set. getArguments stores it under
 * "fromHome". equals and hashCode depend on it alone, so any two instances are equal.
 */
package app.navigation;

import androidx.navigation.NavDirections;
import app.flow.collect.TextBuilderUtils;

import android.os.Bundle;

import com.weldavik.app.R;

public final class TutorialAction implements NavDirections {
  public final boolean fromHome;

  public TutorialAction() {
    this.fromHome = false;
  }

  @Override
  public final Bundle getArguments() {
    Bundle result = new Bundle();

    result.putBoolean("fromHome", this.fromHome);


    return result;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    } else {
      TutorialAction other;
      if (o instanceof TutorialAction) {
        other = (TutorialAction)o;
        if (this.fromHome == other.fromHome) {
          return true;
        }

        return false;
      } else {
        return false;
      }
    }
  }

  @Override
  public final int getActionId() {
    return R.id.action_to_tutorial;
  }

  @Override
  public final int hashCode() {
    // Boolean.hashCode(false) is 1237, so every instance hashes to 1237.
    return Boolean.hashCode(this.fromHome);
  }

  @Override
  public final String toString() {
    return TextBuilderUtils.appendAndFinish(new StringBuilder("ActionToTutorial(fromHome="), this.fromHome, ")");
  }
}
