/*
 * Tracks whether any activity of the app is started by keeping a running count from the start and
 * stop callbacks. When the count goes from zero to one it publishes true and the first activity's
 * simple class name; when it falls back to zero it publishes false and an empty name. The other
 * callbacks only check their arguments for null.
 */
package app.di2;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;
import observable.ObservableValue;

// Counts started activities to tell when the app enters or leaves the foreground.
public final class ForegroundTracker implements Application.ActivityLifecycleCallbacks {
    /**
     * Example: A starts (0 to 1, true published), B starts (2), A stops (1, nothing published), B
     * stops (0, false published).
     */
    public int activeActivityCount;
    public final ObservableValue foregroundState = new ObservableValue();
    public final ObservableValue currentActivityName = new ObservableValue();

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public void onActivityPaused(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public void onActivityResumed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(outState, "outState");
    }

    @Override
    public void onActivityStarted(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // Checked before incrementing, so only the step up from zero publishes; Android starts an
        // incoming activity before stopping the outgoing one, so switching screens keeps the count
        // above zero.
        if (this.activeActivityCount == 0) {
            this.foregroundState.setValue(Boolean.TRUE);
            this.currentActivityName.setValue(activity.getClass().getSimpleName());
        }
        this.activeActivityCount++;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.activeActivityCount--;
        if (this.activeActivityCount == 0) {
            this.foregroundState.setValue(Boolean.FALSE);
            this.currentActivityName.setValue("");
        }
    }
}
