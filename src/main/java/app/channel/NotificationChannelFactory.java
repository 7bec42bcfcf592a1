package app.channel;

import collections.ChannelConfig;

public final class NotificationChannelFactory {

    /**
     * Private, so instances come only through the ChannelConfig constructor.
     */
    private NotificationChannelFactory() {}

    public NotificationChannelFactory(ChannelConfig channelConfig) {
        this();
    }
}
