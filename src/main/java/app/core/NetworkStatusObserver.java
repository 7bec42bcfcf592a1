/*
 * An observable Boolean property delegate that logs each new network status after a change.
 */
package app.core;

import android.util.Log;
import kotlin.jvm.internal.Intrinsics;
import delegates.ObservedProperty;
import reflection.PropertyReference;

public final class NetworkStatusObserver extends ObservedProperty {
    @Override
    public final void afterChange(Object oldValue, Object newValue, PropertyReference property) {
        Intrinsics.checkNotNullParameter(property, "property");
        // Both values must be non-null Booleans; the casts, the unboxing and getClass() throw
        // otherwise.
        boolean booleanValue = ((Boolean) newValue).booleanValue();
        ((Boolean) oldValue).getClass();
        Log.i("**", "Network status change: " + booleanValue);
    }

    public NetworkStatusObserver(Object initialValue) {
        super(initialValue);
    }
}
