/*
 * Builds a bullet item in two steps: insert puts a zero-width BulletMarker at the current end, and
 * apply later wraps the text added since then in a BulletMarginSpan at the given level.
 */
package app.text.span;

import android.text.Editable;
import android.text.Spanned;

import textutil.SpanCleaner;

/** Completes a bullet list item span, or inserts an undone one. */
public final class BulletApplier implements SpanApplier {

  @Override
  public void apply(Editable ed, int level) {
    SpanCleaner.clear(ed);
    Object[] spans = ed.getSpans(0, ed.length(), BulletMarker.class);
    BulletMarker marker = (BulletMarker) Pe.j.t(spans);

    if (marker != null) {
      BulletMarginSpan span =
          new BulletMarginSpan(false, ListMetrics.indentWidth, level, "\u2022", marker);
      // The start must be read before removeSpan, because a detached span reports -1; an empty
      // item, where start equals end, loses its marker and gets no span.
      int start = ed.getSpanStart(marker);

      ed.removeSpan(marker);

      int end = ed.length();
      if (start != end) {
        ed.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
      }
    }
  }

  @Override
  public void insert(Editable ed) {
    SpanCleaner.clear(ed);
    BulletMarker marker = new BulletMarker();
    int length = ed.length();
    ed.setSpan(marker, length, length, Spanned.SPAN_MARK_MARK);
  }
}
