/*
 * Colors a run of text in two steps: insert marks the current end with a zero-width PlainMarker,
 * and apply later covers the text from that mark to the end.
 */
package app.text.span;

import android.text.Editable;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

/** Completes a color span, or inserts an undone one. */
public final class ColorMarkerApplier implements SpanApplier {

  public final Integer color;

  public ColorMarkerApplier(Integer color) {
    this.color = color;
  }

  @Override
  public void apply(Editable ed, int level) {
    Object[] spans = ed.getSpans(0, ed.length(), PlainMarker.class);
    PlainMarker marker = (PlainMarker) Pe.j.t(spans);
    int start = ed.getSpanStart(marker);
    int end = ed.length();

    // A start of -1 means no attached marker; an empty run keeps its marker, and a null color
    // removes the marker without adding color.
    if (start >= 0 && start != end && start <= end) {
      ed.removeSpan(marker);

      if (color != null) {
        ed.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_MARK_MARK);
      }
    }
  }

  @Override
  public void insert(Editable ed) {
    PlainMarker marker = new PlainMarker();
    int length = ed.length();
    ed.setSpan(marker, length, length, Spanned.SPAN_MARK_MARK);
  }
}
