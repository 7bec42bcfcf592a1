package com.weldavik.app.service.callback;

/**
 * 
 * This AnctivityMonitorServiceCallback interface provide callback function for Monitor Service.
 */
public interface ActivityMonitorServiceCallback
{
    /**
     * Application come to foreground callback.
     */
    void applicationGoingToForeground();

    /**
     * Application go to background callback.
     */
    void applicationGoingToBackground();
}
