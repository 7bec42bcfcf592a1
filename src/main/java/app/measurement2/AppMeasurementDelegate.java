/*
 * Implements AppMeasurementProvider by posting a request object to the wrapped g0_2 service
 * through svc.b on every call. Calls that return nothing only post the request. Query calls also
 * create a D_2 receiver and pass it inside the request. They then read it back with x and convert
 * the result with D_2.y to the expected type. Results may be null: the string getters return that
 * null as is, while the list, map, count and event-id queries substitute a fallback.
 */
package app.measurement2;

import measurement.AppMeasurementProvider;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.D_2;
import com.google.android.gms.internal.measurement.Q_2;
import com.google.android.gms.internal.measurement.S_2;
import com.google.android.gms.internal.measurement.U_2;
import com.google.android.gms.internal.measurement.W_2;
import com.google.android.gms.internal.measurement.X_2;
import com.google.android.gms.internal.measurement.Y_2;
import com.google.android.gms.internal.measurement.a0_2;
import com.google.android.gms.internal.measurement.g0_2;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

public final class AppMeasurementDelegate implements AppMeasurementProvider {
    public final g0_2 service;

    public AppMeasurementDelegate(g0_2 service) {
        this.service = service;
    }

    @Override
    public final String getAppInstanceId() {
        g0_2 svc = this.service;
        // getClass() here only throws a NullPointerException when service is null, before any
        // request is posted; the same step opens every method below.
        svc.getClass();
        D_2 receiver = new D_2();
        // The int given to W_2 selects the request: getAppInstanceId, getCurrentScreenName,
        // generateEventId, getAppOrigin and getGmpAppId pass 0, 1, 2, 3 and 4.
        svc.b(new W_2(svc, receiver, 0));
        return (String) D_2.y(receiver.x(500L), String.class);
    }

    @Override
    public final String getCurrentScreenName() {
        g0_2 svc = this.service;
        svc.getClass();
        D_2 receiver = new D_2();
        svc.b(new W_2(svc, receiver, 1));
        // The argument to x is 50 here, against 500 for the other string and id queries, 5000 for
        // the list and map queries and 10000 for the maximum count.
        return (String) D_2.y(receiver.x(50L), String.class);
    }

    @Override
    public final String getGmpAppId() {
        g0_2 svc = this.service;
        svc.getClass();
        D_2 receiver = new D_2();
        svc.b(new W_2(svc, receiver, 4));
        return (String) D_2.y(receiver.x(500L), String.class);
    }

    @Override
    public final long generateEventId() {
        g0_2 svc = this.service;
        svc.getClass();
        D_2 receiver = new D_2();
        svc.b(new W_2(svc, receiver, 2));
        Long l = (Long) D_2.y(receiver.x(500L), Long.class);
        // When the service yields no id, one is built locally: a Random seeded with nanoTime XOR
        // currentTimeMillis draws a long, and the pre-incremented counter svc.f is added, so the
        // counter grows by one on every fallback.
        if (l == null) {
            long nanoTime = System.nanoTime();
            // svc.b.getClass() throws if that field is null, before the counter is touched.
            svc.b.getClass();
            l = Long.valueOf(new Random(nanoTime ^ System.currentTimeMillis()).nextLong() + ++svc.f);
        }
        return l.longValue();
    }

    @Override
    public final void beginAdUnitExposure(String adUnitId) {
        g0_2 svc = this.service;
        svc.getClass();
        // beginAdUnitExposure posts U_2 with 0 and endAdUnitExposure posts the same type with 1
        // for the given ad unit id.
        svc.b(new U_2(svc, adUnitId, 0));
    }

    @Override
    public final void logEvent(String origin, String name, Bundle params) {
        g0_2 svc = service;
        svc.getClass();
        svc.b(new S_2(svc, origin, name, params, 0));
    }

    @Override
    public final List getConditionalUserProperties(String origin, String name) {
        g0_2 svc = service;
        svc.getClass();
        D_2 receiver = new D_2();
        // S_2 with selector 1 carries the receiver in the slot where logEvent passes its params
        // with selector 0.
        svc.b(new S_2(svc, origin, name, receiver, 1));
        List list = (List) D_2.y(receiver.x(5000L), List.class);
        // A null result becomes an immutable empty list, so callers never get null here.
        return list == null ? Collections.emptyList() : list;
    }

    @Override
    public final Map getUserProperties(String origin, String name, boolean includeInternal) {
        g0_2 svc = service;
        svc.getClass();
        D_2 receiver = new D_2();
        svc.b(new X_2(svc, origin, name, includeInternal, receiver));
        Bundle x = receiver.x(5000L);
        // A missing or empty bundle yields an immutable empty map.
        if (x == null || x.size() == 0) {
            return Collections.emptyMap();
        }
        HashMap hashMap = new HashMap(x.size());
        Set<String> keySet = x.keySet();
        for (String str : keySet) {
            Object obj = x.get(str);
            // Only Double, Long and String values are copied; for example a bundle {a=1.5, b=true,
            // c=x} becomes {a=1.5, c=x}, and the Boolean is dropped.
            if ((obj instanceof Double) || (obj instanceof Long) || (obj instanceof String)) {
                hashMap.put(str, obj);
            }
        }
        return hashMap;
    }

    @Override
    public final void endAdUnitExposure(String adUnitId) {
        g0_2 svc = service;
        svc.getClass();
        svc.b(new U_2(svc, adUnitId, 1));
    }

    @Override
    public final int getMaxUserProperties(String origin) {
        g0_2 svc = service;
        svc.getClass();
        D_2 receiver = new D_2();
        svc.b(new Y_2(svc, origin, receiver));
        Integer num = (Integer) D_2.y(receiver.x(10000L), Integer.class);
        // A null result falls back to 25.
        return num == null ? 25 : num.intValue();
    }

    @Override
    public final String getAppOrigin() {
        g0_2 svc = service;
        svc.getClass();
        D_2 receiver = new D_2();
        svc.b(new W_2(svc, receiver, 3));
        return (String) D_2.y(receiver.x(500L), String.class);
    }

    @Override
    public final void setDefaultEventParameters(Bundle bundle) {
        g0_2 svc = this.service;
        svc.getClass();
        svc.b(new Q_2(svc, bundle, 0));
    }

    @Override
    public final void setUserProperty(String origin, String name, Bundle value) {
        g0_2 svc = service;
        svc.getClass();
        svc.b(new a0_2(svc, origin, name, value, true));
    }
}
