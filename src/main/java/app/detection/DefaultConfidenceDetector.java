package app.detection;

import app.detection.base.BaseDetector;

public final class DefaultConfidenceDetector extends BaseDetector {

  // Builds a default instance when the class loads; the instance is not kept.
  static {
    ConfidenceThreshold options = new ConfidenceThreshold();
    new DefaultConfidenceDetector(options);
  }

  /**
   * Hands the threshold holder to BaseDetector without checking it here.
   */
  public DefaultConfidenceDetector(ConfidenceThreshold options) {
    super(options);
  }
}
