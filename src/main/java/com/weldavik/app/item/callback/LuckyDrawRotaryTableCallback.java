/*
 * Single no-argument callback invoked on one event, carrying no data.
 */
package com.weldavik.app.item.callback;

public interface LuckyDrawRotaryTableCallback {

    public void finishRotation();
}
