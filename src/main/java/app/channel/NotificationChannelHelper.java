/*
 * Static helpers for Android notification channels: one wraps NotificationChannelGroup
 * construction, the other sets a channel's sound with null audio attributes.
 */
package app.channel;

import android.app.NotificationChannel;
import android.app.NotificationChannelGroup;
import android.net.Uri;

public abstract class NotificationChannelHelper {

    public static NotificationChannelGroup createChannelGroup(String id, String name) {
        return new NotificationChannelGroup(id, name);
    }

    public static void setChannelSound(NotificationChannel channel, Uri uri) {
        channel.setSound(uri, null);
    }
}
