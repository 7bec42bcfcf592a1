/*
 * Navigation directions to R.id.action_scan_to_preview carrying a target height and width.
 * showWarning is always true because the only constructor sets it. getArguments writes all three
 * values into a new Bundle, and equals, hashCode and toString cover the same three fields.
 */
package app.navigation;

import androidx.navigation.NavDirections;

import android.os.Bundle;

import com.weldavik.app.R;

public final class ScanToPreviewAction implements NavDirections {
  public final boolean showWarning;

  public final float targetHeight;

  public final float targetWidth;

  public ScanToPreviewAction(float targetHeight, float targetWidth) {
    this.showWarning = true;
    this.targetHeight = targetHeight;
    this.targetWidth = targetWidth;
  }

  @Override
  public final Bundle getArguments() {
    Bundle result = new Bundle();

    result.putBoolean("showWarning", this.showWarning);
    result.putFloat("targetHeight", this.targetHeight);
    result.putFloat("targetWidth", this.targetWidth);

    return result;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    } else {
      ScanToPreviewAction other = null;
      if (o instanceof ScanToPreviewAction) {
        other = (ScanToPreviewAction)o;
        if (this.showWarning == other.showWarning) {
          // Float.compare is used rather than ==, so NaN equals NaN and 0.0f differs from -0.0f.
          // This matches how Float.hashCode treats those values, so equal objects hash alike.
          if (Float.compare(this.targetHeight, other.targetHeight) == 0) {
            if (Float.compare(this.targetWidth, other.targetWidth) == 0) {
              return true;
            }
          }

          return false;
        }
      }

      // Reached for a null or foreign-type argument, or when showWarning differs.
      return false;
    }
  }

  @Override
  public final int getActionId() {
    return R.id.action_scan_to_preview;
  }

  @Override
  public final int hashCode() {
    int warningHash = Boolean.hashCode(this.showWarning);
    int heightHash = Float.hashCode(this.targetHeight);
    // The fields fold left with multiplier 31: (warning*31 + height)*31 + width.
    return (warningHash * 31 + heightHash) * 31 + Float.hashCode(this.targetWidth);
  }

  @Override
  public final String toString() {
    boolean warning = this.showWarning;
    float height = this.targetHeight;
    float width = this.targetWidth;
    return "ActionScanToPreview(showWarning=" + warning + ", targetHeight=" + height + ", targetWidth=" + width + ")";
  }
}
