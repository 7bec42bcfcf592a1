/*
 * Carries one Context for two jobs. As an open-helper factory it builds a platform SQLite helper
 * for a named database with the config's callback. As a transform it stores incoming camera
 * settings on the shared provider holder, saves form state through FormSaver, and returns that
 * holder.
 */
package app.work;

import helpers.FormSaver;

import database.DatabaseCallback;

import android.content.Context;

public final class DatabaseOpenHelperFactory implements sqlite.OpenHelperFactory, mapping.Transform {
    public final Context context;

    public DatabaseOpenHelperFactory(Context context) {
        this.context = context;
    }

    @Override
    public Object apply(Object obj) {
        camera.CameraSettings settings = (camera.CameraSettings) obj;
        // INSTANCE is a single shared holder, so this write replaces the settings that every other
        // reader of the holder sees.
        provider.ProviderHolder holder = provider.ProviderHolder.INSTANCE;
        holder.settings = settings;
        FormSaver.save(this.context);
        return holder;
    }

    @Override
    public sqlite.OpenHelper createOpenHelper(config.OpenHelperConfig openHelperConfig) {
        Context context = this.context;
        checks.NullChecks.checkParameter(context, "$context");
        DatabaseCallback callback = (DatabaseCallback) openHelperConfig.callback;
        checks.NullChecks.checkParameter(callback, "callback");
        String str = (String) openHelperConfig.name;
        // A null name and an empty name both fail here, so a database with no name cannot get a
        // helper from this factory.
        if (str == null || str.length() == 0) {
            throw new IllegalArgumentException("Must set a non-null database name to a configuration that uses the no backup directory.".toString());
        }
        return new framework.PlatformOpenHelper(context, str, callback, true, true);
    }
}
