/*
 * Persists one random identifier in private shared preferences and creates it on the first
 * request. COMPONENT registers the store with the component system, declares MlKitContext and
 * Context as required dependencies, and builds instances through InstanceIdFactory.
 */
package mlkit.internal;

import android.content.Context;
import android.content.SharedPreferences;

import components.Component;
import components.ComponentBuilder;
import components.Dependency;

import java.util.UUID;

public final class InstanceIdStore {
    public static final Component COMPONENT;
    public final Context context;

    static {
        ComponentBuilder builder = Component.builder(InstanceIdStore.class);
        builder.add(Dependency.required(MlKitContext.class));
        builder.add(Dependency.required(Context.class));
        builder.factory = InstanceIdFactory.INSTANCE;
        COMPONENT = builder.build();
    }

    public InstanceIdStore(Context context) {
        this.context = context;
    }

    /**
     * Synchronized so that two first calls on the same store cannot each generate and return a
     * different UUID.
     */
    public final synchronized String getOrCreateId() {
        SharedPreferences sharedPreferences = this.context.getSharedPreferences("com.google.mlkit.internal", 0);
        String string = sharedPreferences.getString("ml_sdk_instance_id", null);
        if (string != null) {
            return string;
        }
        String uuid = UUID.randomUUID().toString();
        SharedPreferences.Editor edit = this.context.getSharedPreferences("com.google.mlkit.internal", 0).edit();
        // apply writes to disk asynchronously, but the in-memory preferences change at once, so
        // the next call returns this UUID.
        edit.putString("ml_sdk_instance_id", uuid).apply();
        return uuid;
    }
}
