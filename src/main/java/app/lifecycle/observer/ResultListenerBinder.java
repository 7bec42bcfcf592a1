/*
 * Attaches a callback to the value stored under requestKey in the T_2 handle of the NavController
 * entry returned by navController.g.v(). observeResult reuses the MutableLiveData cached for that
 * key in handle.c, or creates an S_2 bound to the key and handle and caches it. It then observes
 * that value for lifecycleOwner through an ObserverAdapter wrapping a NavResultHandler, which
 * carries the callback, the sticky flag, the handle and the key.
 */
package app.lifecycle.observer;

import androidx.navigation.NavController;
import U0.n_2;

import app.flow.collect.NavResultHandler;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.S_2;
import androidx.lifecycle.T_2;

import app.parking2.ObserverAdapter;

import kotlin.jvm.internal.Intrinsics;

import result.ResultCallback;

import java.util.LinkedHashMap;

public final class ResultListenerBinder {
    public final LifecycleOwner lifecycleOwner;
    public final NavController navController;
    public final String requestKey;
    public final boolean sticky;

    public ResultListenerBinder(NavController navController, String requestKey, LifecycleOwner lifecycleOwner, boolean sticky) {
        this.navController = navController;
        this.requestKey = requestKey;
        this.lifecycleOwner = lifecycleOwner;
        this.sticky = sticky;
    }

    public final void observeResult(ResultCallback callback) {
        NavController navController = this.navController;
        Intrinsics.checkNotNullParameter(navController, "$this_navCallback");
        String requestKey = this.requestKey;
        Intrinsics.checkNotNullParameter(requestKey, "$requestKey");
        LifecycleOwner lifecycleOwner = this.lifecycleOwner;
        Intrinsics.checkNotNullParameter(lifecycleOwner, "$lifecycleOwner");
        n_2 backStackEntry = (n_2) navController.g.v();
        MutableLiveData liveData = null;
        T_2 handle = backStackEntry != null ? (T_2) backStackEntry.k.getValue() : null;
        // With no entry or no handle, the call returns without observing, so the callback never
        // runs.
        if (handle == null) {
            return;
        }
        LinkedHashMap liveDataMap = handle.c;
        Object existing = liveDataMap.get(requestKey);
        // A cached value of any other type is ignored and overwritten in the map by a fresh S_2
        // below.
        if (existing instanceof MutableLiveData) {
            liveData = (MutableLiveData) existing;
        }
        if (liveData == null) {
            LinkedHashMap valueMap = handle.a;
            // When handle.a already holds the key, its value seeds the new S_2; otherwise the
            // no-argument S_2 constructor is used.
            if (valueMap.containsKey(requestKey)) {
                S_2 savedLiveData = new S_2(valueMap.get(requestKey));
                savedLiveData.l = requestKey;
                savedLiveData.m = handle;
                liveData = savedLiveData;
            } else {
                S_2 savedLiveData = new S_2();
                liveData = savedLiveData;
                savedLiveData.l = requestKey;
                savedLiveData.m = handle;
            }
            liveDataMap.put(requestKey, liveData);
        }
        // Each call adds a new observer, so calling observeResult twice for one key delivers to
        // two NavResultHandler instances.
        liveData.observe(lifecycleOwner, new ObserverAdapter(29, new NavResultHandler(callback, this.sticky, handle, requestKey)));
    }
}
