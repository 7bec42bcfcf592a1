/*
 * Sends Firebase Analytics events for item views and screen views. Both methods follow one
 * pattern: reject a NONE type or an empty string, build a two-entry Bundle, hand a named event to
 * the Firebase instance for this.context, then write a debug log line.
 */
package app.core;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import app.screen.TrackingName;
import base.IndexedBitmap;
import kotlin.jvm.internal.Intrinsics;
import com.google.android.gms.internal.measurement.a0_2;
import com.google.android.gms.internal.measurement.g0_2;
import com.google.firebase.analytics.FirebaseAnalytics;
import contracts.AnalyticsService;
import helpers.MapUtilsKt;

public final class AnalyticsTracker implements AnalyticsService {
    public final Context context;

    public AnalyticsTracker(Context context) {
        this.context = context;
    }

    public final void logViewItem(TrackingName trackingType, String id) {
        Intrinsics.checkNotNullParameter(trackingType, "type");
        Intrinsics.checkNotNullParameter(id, "eventId");
        if (trackingType == TrackingName.NONE || id.length() == 0) {
            return;
        }
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this.context);
        // For example, id "42" gives item_id=42 and item_name set to the type's getValue() string.
        IndexedBitmap[] p = new IndexedBitmap[]{new IndexedBitmap("item_id", id), new IndexedBitmap("item_name", trackingType.getValue())};
        Bundle bundle = MapUtilsKt.bundleOf(p);
        g0_2 measurement = firebaseAnalytics.a;
        // getClass() makes a null field fail here with NullPointerException before the event is
        // built.
        measurement.getClass();
        measurement.b(new a0_2(measurement, null, "view_item", bundle, false));
        String str = "firebase view event: " + trackingType.getValue() + ", " + id;
        Log.d("**", str);
    }

    public final void logScreenView(TrackingName trackingType, String viewName) {
        Intrinsics.checkNotNullParameter(trackingType, "type");
        Intrinsics.checkNotNullParameter(viewName, "viewName");
        if (trackingType == TrackingName.NONE || viewName.length() == 0) {
            return;
        }
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this.context);
        // The roles are the reverse of logViewItem: the tracking name goes in screen_name and the
        // caller's viewName goes in screen_class.
        IndexedBitmap[] p = new IndexedBitmap[]{new IndexedBitmap("screen_name", trackingType.getValue()), new IndexedBitmap("screen_class", viewName)};
        Bundle bundle = MapUtilsKt.bundleOf(p);
        g0_2 measurement = firebaseAnalytics.a;
        measurement.getClass();
        measurement.b(new a0_2(measurement, null, "screen_view", bundle, false));
        String str = "firebase view log: " + trackingType.getValue() + ", " + viewName;
        Log.d("**", str);
    }
}
