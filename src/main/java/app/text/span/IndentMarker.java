package app.text.span;

/** Marker that carries an indent. */
public final class IndentMarker extends SpanMarker {
  /**
   * BulletMarginSpan checks only this marker's type, never this value.
   */
  public final int indent;

  public IndentMarker(int indent) {
    this.indent = indent;
  }
}
