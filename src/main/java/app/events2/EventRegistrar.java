/*
 * A callback registration contract with a single method taking an EventCallback.
 */
package app.events2;

import callback.EventCallback;

public interface EventRegistrar {
	void register(EventCallback eventCallback);
}
