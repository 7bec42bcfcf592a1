/*
 * Navigation directions to R.id.action_to_info carrying a headline and a body string. getArguments
 * copies both into a fresh Bundle under the keys "headline" and "body". equals and hashCode
 * compare and combine the same two fields, either of which may be null.
 */
package app.navigation;

import androidx.navigation.NavDirections;
import app.badge.ParcelUtils;
import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;

import com.weldavik.app.R;

public final class InfoAction implements NavDirections {
  public final String headline;

  public final String body;

  public InfoAction(String headline, String body) {
    this.headline = headline;
    this.body = body;
  }

  @Override
  public final Bundle getArguments() {
    Bundle result = new Bundle();

    result.putString("headline", this.headline);
    result.putString("body", this.body);


    return result;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    } else {
      if (o instanceof InfoAction) {
        InfoAction other = (InfoAction)o;
        if (Intrinsics.areEqual(this.headline, other.headline)) {
          if (Intrinsics.areEqual(this.body, other.body)) {
            return true;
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
    return R.id.action_to_info;
  }

  @Override
  public final int hashCode() {
    int result = this.headline == null ? 0 : this.headline.hashCode();
    // With headline null the result is just the body's hash. With body null it is 31 times the
    // headline's hash, so swapping the two fields usually changes the hash.
    result = result * 31 + (this.body == null ? 0 : this.body.hashCode());
    return result;
  }

  @Override
  public final String toString() {
    return ParcelUtils.appendAndFinish(new StringBuilder("ActionToInfo(headline=").append(this.headline).append(", body="), this.body, ")");
  }
}
