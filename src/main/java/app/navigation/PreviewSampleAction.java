/*
 * Navigation directions to R.id.action_to_preview_sample holding one url string that may be null.
 * Each getArguments call returns a fresh Bundle with the url under "url", so a caller changing it
 * does not affect the action. Equality and hashing look only at the url.
 */
package app.navigation;

import androidx.navigation.NavDirections;
import app.badge.ParcelUtils;
import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;

import com.weldavik.app.R;

public final class PreviewSampleAction implements NavDirections {
  public final String url;

  public PreviewSampleAction(String url) {
    this.url = url;
  }

  @Override
  public final Bundle getArguments() {
    Bundle result = new Bundle();

    result.putString("url", this.url);


    return result;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    } else {
      if (o instanceof PreviewSampleAction) {
        PreviewSampleAction other = (PreviewSampleAction)o;
        // Null-safe comparison: both null counts as equal, one null as unequal.
        if (Intrinsics.areEqual(this.url, other.url)) {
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
    return R.id.action_to_preview_sample;
  }

  @Override
  public final int hashCode() {
    // The hash is the url's own hash, or 0 when it is null, so equal urls give equal hashes.
    return this.url == null ? 0 : this.url.hashCode();
  }

  @Override
  public final String toString() {
    return ParcelUtils.appendAndFinish(new StringBuilder("ActionToPreviewSample(url="), this.url, ")");
  }
}
