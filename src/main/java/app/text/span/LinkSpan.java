/*
 * Underlines link text and, on click, reports the marker's link and target to the owner's handler
 * instead of opening the URL.
 */
package app.text.span;

import android.text.TextPaint;
import android.text.style.URLSpan;
import android.view.View;

/** A URL span that has a callback. */
public final class LinkSpan extends URLSpan {

  public final LinkApplier owner;
  public final LinkMarker link;

  public LinkSpan(String url, LinkApplier owner, LinkMarker link) {
    super(url);
    this.owner = owner;
    this.link = link;
  }

  @Override
  public void onClick(View view) {
    if ((owner.handler != null) && (link != null) && (link.link != null)) {
      // A linkCallback that is not a Function2 throws ClassCastException here, and any null along
      // the way skips the call.
      kotlin.jvm.functions.Function2 callback = (kotlin.jvm.functions.Function2) owner.handler.linkCallback;
      if (callback != null) {
        callback.invoke(link.link, link.target);
      }
    }
  }

  @Override
  public void updateDrawState(TextPaint ds) {
    if (owner.color != null) {
      ds.setColor(owner.color);
    }

    ds.setUnderlineText(true);
  }
}
