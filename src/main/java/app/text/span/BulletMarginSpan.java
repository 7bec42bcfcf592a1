package app.text.span;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.Spanned;
import android.text.style.LeadingMarginSpan;

import errors.UnknownMarkerException;

/**
 * An indent span that draws a string, such as a bullet, at the start of its paragraph. Inline
 * markers get no indent.
 */
public final class BulletMarginSpan implements LeadingMarginSpan {
  public final boolean hanging; // adds a per-level gap to the indent
  public final int indent; // pixels of indent per level
  public final int level; // how deep in the hierarchy this span is
  public final String bullet; // string drawn in the margin
  public final SpanMarker marker;

  /** Marker span constructor */
  public BulletMarginSpan(boolean hanging, int indent, int level, String string, SpanMarker marker) {
    this.indent = indent;
    this.hanging = hanging;
    this.level = level;
    this.bullet = string;
    this.marker = marker;
  }

  @Override
  public void drawLeadingMargin(
      Canvas c,
      Paint p,
      int x,
      int dir,
      int top,
      int baseline,
      int bottom,
      CharSequence text,
      int start,
      int end,
      boolean first,
      Layout layout) {

    // don't draw anything if this isn't the beginning of a paragraph
    if (start != ((Spanned) text).getSpanStart(this)) {
      return;
    }

    // in-line tags draw at the left edge
    int indentPos = 0;
    // Plain and link markers stay at 0. Any type other than an indent or bullet marker throws.
    if (!(marker instanceof PlainMarker) && !(marker instanceof LinkMarker)) {
      if (!(marker instanceof IndentMarker) && !(marker instanceof BulletMarker)) {
        throw new UnknownMarkerException(6);
      }
      // For example, level 2 with indent 40 and hanging gives 80 + bulletGap. Level 0 or 1 adds no
      // gap.
      indentPos =
          level * indent + (hanging ? Math.max(level - 1, 0) * ListMetrics.bulletGap : 0);
    }

    // The position is measured from 0, and the x and dir arguments are not used.
    c.drawText(bullet, indentPos, baseline, p);
  }

  @Override
  public int getLeadingMargin(boolean first) {
    if ((marker instanceof PlainMarker) || (marker instanceof LinkMarker)) {
      return 0;
    }
    // A bullet marker always reserves one indent at any level, even though drawing places the
    // bullet at level * indent.
    if (marker instanceof BulletMarker) {
      return indent;
    }
    if (!(marker instanceof IndentMarker)) {
      throw new UnknownMarkerException(6);
    }
    // For example, a hanging indent marker at level 2 reserves 2 * bulletGap + indent.
    return hanging ? level * ListMetrics.bulletGap + indent : indent;
  }
}
