/*
 * Stateless static helpers used elsewhere in the program. They cover view lookup in a binding,
 * string building with fixed argument orders, creating config objects and registering them with a
 * visitor, appending surface configs to a SurfaceCombination, building a NullPointerException with
 * a cause, reading one map entry into a FavoriteAction, and paired registry registrations. None of
 * them keeps state between calls.
 */
package app.ui.adapters;

import android.view.View;

import androidx.camera.core.impl.AutoValue_SurfaceConfig;
import androidx.camera.core.impl.SurfaceCombination;
import androidx.camera.core.impl.SurfaceConfig;

import app.util.ConfigEntry;
import app.util.ConfigHolder;
import app.util.ConfigSource;
import app.util.ConfigVisitor;
import app.util.Marker;
import app.util.Registry;
import app.util.TextPart;
import app.util.ThrowableHelper;
import app.util.ThrowableLogger;
import androidx.viewbinding.ViewBinding;
import app.feature.receipts.FavoriteAction;

import io.sentry.ILogger;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public abstract class CommonUtils {

    /**
     * The binding must be non-null, and the lookup searches only that binding's root view and its
     * descendants.
     */
    public static View findView(ViewBinding binding, int id) {
        Intrinsics.checkNotNull(binding);
        return binding.getRoot().findViewById(id);
    }

    /**
     * Adds the filled combination to the list and returns a new empty one, so the caller can keep
     * building the next combination without touching the stored one.
     */
    public static SurfaceCombination addAndReturnNew(ArrayList list, SurfaceCombination buffer) {
        list.add(buffer);
        return new SurfaceCombination();
    }

    /**
     * The exception is returned, not thrown, so the caller must throw it. initCause succeeds here
     * because a NullPointerException built from a message alone has no cause yet.
     */
    public static NullPointerException newNullPointer(Throwable primary, Throwable suppressed, String msg, Throwable cause) {
        ThrowableHelper.recordFirst(primary);
        ThrowableLogger.logSecond(suppressed);
        NullPointerException exception = new NullPointerException(msg);
        exception.initCause(cause);
        return exception;
    }

    /**
     * The string comes first and the int is appended after it, so concatIntString(3, "id=") gives
     * "id=3".
     */
    public static String concatIntString(int i1, String str) {
        return new StringBuilder(str).append(i1).toString();
    }

    /**
     * Puts the int between the two strings: (5, "count=", "!") gives "count=5!".
     */
    public static String concatIntStrings(int i1, String str2, String str3) {
        return new StringBuilder(str2).append(i1).append(str3).toString();
    }

    public static String concat(String str1, String str2) {
        return new StringBuilder(str1).append(str2).toString();
    }

    public static String concatFive(String s1, String s2, String s3, String s4, String s5) {
        return new StringBuilder(s1).append(s2).append(s3).append(s4).append(s5).toString();
    }

    public static String concatWithObject(String s, TextPart o) {
        return new StringBuilder(s).append(o).toString();
    }

    /**
     * Mutates the caller's builder and returns its whole contents, not just the appended part.
     */
    public static String appendIntAndString(StringBuilder sb, int i, String s) {
        sb.append(i);
        sb.append(s);
        return sb.toString();
    }

    public static String appendThree(StringBuilder sb, String s1, String s2, String s3) {
        sb.append(s1);
        sb.append(s2);
        sb.append(s3);
        return sb.toString();
    }

    public static StringBuilder newBuilderIntStrings(int i1, String str2, String str3) {
        return new StringBuilder(str2).append(i1).append(str3);
    }

    public static StringBuilder newBuilderFive(String s1, String s2, String s3, String s4, String s5) {
        return new StringBuilder(s1).append(s2).append(s3).append(s4).append(s5);
    }

    /**
     * The entry is registered with the visitor before it is returned, so setup the caller does
     * later changes the object the visitor already holds.
     */
    public static ConfigEntry createConfigEntry(ConfigSource source, ConfigVisitor config) {
        ConfigEntry entry = new ConfigEntry(source);
        config.add(entry);
        return entry;
    }

    public static ConfigHolder createConfigHolder(ConfigSource source, ConfigVisitor config) {
        ConfigHolder holder = new ConfigHolder(source);
        config.add(holder);
        return holder;
    }

    public static void addTimedFrame(SurfaceConfig.ConfigType context, SurfaceConfig.ConfigSize state, long timestamp, SurfaceCombination list) {
        // Wraps the type, size and long value in one SurfaceConfig and appends it to the
        // combination in place.
        list.addSurfaceConfig(new AutoValue_SurfaceConfig(context, state, timestamp));
    }

    /**
     * A null marker returns normally; any non-null value throws ClassCastException.
     */
    public static void throwIfPresent(Marker m) {
        if (m != null) throw new ClassCastException();
    }

    public static void throwIfPresentObject(Object m) {
        if (m != null) throw new ClassCastException();
    }

    public static void deserializeField(Map source, String key, FavoriteAction dest, String name, ILogger logger) throws IOException {
        // If the key is absent, Map.get gives null and that null is passed to deserialize.
        Object fieldValue = source.get(key);
        // The name is set before deserialize runs, so it is already in place when the value is
        // read; an IOException from deserialize reaches the caller.
        dest.setName(name);
        dest.deserialize(logger, fieldValue);
    }

    // Registers two classes, each with the type it provides
    public static void registerProvides(Registry registry, Class tag1, Class iface1, Class tag2, Class iface2) {
        registry.register(tag1).provides(iface1);
        registry.register(tag2).provides(iface2);
    }
}
