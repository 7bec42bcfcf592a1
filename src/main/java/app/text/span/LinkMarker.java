/*
 * Holds the link and target given at insert time for a later click callback.
 */
package app.text.span;

/** Marker for link contents. */
public final class LinkMarker extends SpanMarker {

  public final String link;
  public final String target;

  public LinkMarker(String link, String target) {
    super();
    this.link = link;
    this.target = target;
  }
}
