/*
 * Turns measurement events into bundles sent through a MessageSender, with the constructor index
 * choosing the behaviour. Index 0 expects a c_2 holder, and any other index expects an
 * ActionHandler whose target is the sender.
 */
package app.analytics2;

import measurement.CheckboxItem;
import measurement.EventListener;

import messaging.MessageSender;

import app.util.ActionHandler;

import android.os.Bundle;

import java.util.HashSet;

public final class EventForwarder implements EventListener {
  public final int eventForwarderClassIndex;
  public final Object instance;

  public EventForwarder(int i, Object obj) {
    this.eventForwarderClassIndex = i;
    this.instance = obj;
  }

  @Override
  public final void onEvent(long l, Bundle bundle, String str, String str2) {
    Object obj = this.instance;
    switch (this.eventForwarderClassIndex) {
      case 0:
        io.sentry.internal.debugmeta.c_2 holder = (io.sentry.internal.debugmeta.c_2) obj;
        // Only event names found in the holder's b set are forwarded; any other name is dropped
        // silently.
        if (((HashSet) holder.b).contains(str2)) {
          Bundle bundle2 = new Bundle();
          HashSet excludedEvents = EventFilters.EXCLUDED_EVENTS;
          // When filter returns null, the raw event name is sent under the events key instead.
          String filter =
              CheckboxItem.filter(str2, CheckboxItem.prefixes, CheckboxItem.defaults);
          if (filter == null) {
            filter = str2;
          }
          bundle2.putString("events", filter);
          ((MessageSender) holder.c).send(2, bundle2);
          return;
        }
        return;
      default:
        // Events are dropped when the first string is null or the name is in EXCLUDED_EVENTS.
        // Others are sent with code 3, carrying the name, timestamp and original params.
        if (str == null || EventFilters.EXCLUDED_EVENTS.contains(str2)) {
          return;
        }
        Bundle bundle3 = new Bundle();
        bundle3.putString("name", str2);
        bundle3.putLong("timestampInMillis", l);
        bundle3.putBundle("params", bundle);
        ((MessageSender) ((ActionHandler) obj).target).send(3, bundle3);
        return;
    }
  }
}
