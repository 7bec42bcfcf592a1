/*
 * Builds a link in two steps: insert marks the current end with a LinkMarker that holds the link
 * and target, and apply later wraps the text added since then in a LinkSpan that reads this
 * applier's color and handler.
 */
package app.text.span;

import android.text.Editable;
import android.text.Spanned;

import app.dispatch.TaggedAdapter;

/** Completes a link span, or inserts an undone one. */
public final class LinkApplier implements SpanApplier {

  public final String link;
  public final String target;
  public final Integer color;
  public final TaggedAdapter handler;

  public LinkApplier(String link, String target, Integer color, TaggedAdapter handler) {
    this.link = link;
    this.target = target;
    this.color = color;
    this.handler = handler;
  }

  @Override
  public void apply(Editable ed, int level) {
    Object[] spans = ed.getSpans(0, ed.length(), LinkMarker.class);
    LinkMarker marker = (LinkMarker) Pe.j.t(spans);
    int start = ed.getSpanStart(marker);
    int end = ed.length();

    if (start >= 0 && start != end && start <= end) {
      // The span's URL is the covered text, not the marker's link: with the marker at 4 in "see
      // example", the URL is "example".
      String url = ed.subSequence(start, end).toString();

      ed.removeSpan(marker);
      ed.setSpan(new LinkSpan(url, this, marker), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
  }

  @Override
  public void insert(Editable ed) {
    LinkMarker marker = new LinkMarker(link, target);
    int length = ed.length();
    ed.setSpan(marker, length, length, Spanned.SPAN_MARK_MARK);
  }
}
