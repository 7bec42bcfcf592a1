/*
 * Holds a confidence threshold, set to 0.5 by the constructor, whose setter range-checks each new
 * value.
 */
package app.detection;

import app.util.ArgumentChecks;

public final class ConfidenceThreshold {

  public float confidenceThreshold = -1.0f;

  public ConfidenceThreshold() {
    setConfidenceThreshold(0.5f);
  }

  public final void setConfidenceThreshold(float confidenceThreshold) {
    // Float.compare makes NaN and -0.0f fail this test, since both compare outside [0.0f, 1.0f].
    ArgumentChecks.checkArgument(
        "Confidence Threshold should be in range [0.0f, 1.0f].",
        Float.compare(confidenceThreshold, 0.0f) >= 0
            && Float.compare(confidenceThreshold, 1.0f) <= 0);
    this.confidenceThreshold = confidenceThreshold;
  }
}
