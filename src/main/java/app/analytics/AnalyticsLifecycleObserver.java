/*
 * Observes lifecycle start and stop events and forwards each to the static Analytics.a call,
 * passing false when the owner starts and true when it stops.
 */
package app.analytics;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.google.android.libraries.intelligence.acceleration.Analytics;

public final class AnalyticsLifecycleObserver implements LifecycleObserver {
    /**
     * Single shared observer; it keeps no state, so one instance can serve every owner it is added
     * to.
     */
    public static final AnalyticsLifecycleObserver instance = new AnalyticsLifecycleObserver();

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart(LifecycleOwner owner) {
        Analytics.a(false);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onStop(LifecycleOwner owner) {
        Analytics.a(true);
    }
}
