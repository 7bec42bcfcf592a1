/*
 * Static helpers that generated code calls in place of repeated inline steps. They form five
 * groups, most with several names for the same body. The groups join strings, finish a toString on
 * a caller's StringBuilder, check a navigation argument in a Bundle, take one step of an int
 * hashCode fold, and navigate by action id with an empty Bundle. No state is kept, and every
 * method works only on its arguments.
 */
package app.flow.collect;

import android.os.Bundle;

import androidx.navigation.NavController;
import androidx.navigation.NavOptions;
import androidx.navigation.Navigator;

import kotlin.jvm.internal.Intrinsics;

/**
 * Small shared steps of the generated code: joining key and message texts, finishing a toString,
 * checking a navigation argument in a bundle, folding a field into a hashCode and navigating by
 * action id.
 */
public final class TextBuilderUtils {

    /**
     * Private, so no instance can be made from outside.
     */
    private TextBuilderUtils() {
    }

    public static String concat(String first, String second) {
        return first + second;
    }

    public static String concat(String first, Object middle, String last) {
        // String concatenation turns a null middle into "null". The arguments "id=", 4, ")" give
        // "id=4)".
        return first + middle + last;
    }

    public static String append(String first, String second) {
        return first + second;
    }

    public static String buildKey(String prefix, String suffix) {
        return prefix + suffix;
    }

    public static String build(String first, Object middle, String last) {
        return first + middle + last;
    }

    public static String buildMessage(String first, Object middle, String last) {
        return first + middle + last;
    }

    public static void appendAll(StringBuilder builder, Object first, String second, Object third, String fourth) {
        // Adds four pieces to the builder and returns nothing. The builder keeps them for a later
        // finishing call such as appendAndBuild.
        builder.append(first).append(second).append(third).append(fourth);
    }

    public static String appendAndBuild(StringBuilder builder, Object value, String suffix) {
        // Appends value and suffix, then returns the builder's full text. The builder itself keeps
        // the added text.
        return builder.append(value).append(suffix).toString();
    }

    public static String appendAndClose(StringBuilder builder, Object value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }

    public static String appendAndFinish(StringBuilder builder, Object value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }

    public static String appendArgument(StringBuilder builder, Object value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }

    public static String appendField(StringBuilder builder, Object value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }

    public static String finishToString(StringBuilder builder, Object value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }

    /** Checks the bundle, sets the args class's loader on it and tells whether it holds key. */
    public static boolean hasArgument(Bundle bundle, String name, Class<?> argsClass, String key) {
        // A null bundle throws NullPointerException here, and the message names the parameter by
        // name.
        Intrinsics.checkNotNullParameter(bundle, name);
        // The loader is set before any read, so Parcelable or Serializable values in the bundle
        // can be unmarshalled with the args class's loader.
        bundle.setClassLoader(argsClass.getClassLoader());
        // Gives true even when the key maps to null, and false when the key is absent.
        return bundle.containsKey(key);
    }

    public static boolean containsArgument(Bundle bundle, String name, Class<?> argsClass, String key) {
        return hasArgument(bundle, name, argsClass, key);
    }

    public static boolean containsKey(Bundle bundle, String name, Class<?> argsClass, String key) {
        return hasArgument(bundle, name, argsClass, key);
    }

    public static boolean containsRequiredArgument(Bundle bundle, String name, Class<?> argsClass, String key) {
        return hasArgument(bundle, name, argsClass, key);
    }

    public static boolean hasBundleKey(Bundle bundle, String name, Class<?> argsClass, String key) {
        return hasArgument(bundle, name, argsClass, key);
    }

    /** One step of a 31-multiplier hashCode chain: (value's hash + result) * multiplier. */
    public static int combineHash(int value, int result, int multiplier) {
        // Integer.hashCode returns the value itself. Value 7, result 31 and multiplier 31 give (7
        // + 31) * 31 = 1178, and overflow wraps.
        return (Integer.hashCode(value) + result) * multiplier;
    }

    public static int mixHash(int value, int result, int multiplier) {
        return combineHash(value, result, multiplier);
    }

    /** Navigates by an action id with empty arguments, as ActionOnlyNavDirections does. */
    public static void navigate(NavController navController, int actionId, NavOptions navOptions, Navigator.Extras extras) {
        // Each call passes a new empty Bundle, so the destination receives no arguments from this
        // call.
        navController.navigate(actionId, new Bundle(), navOptions, extras);
    }

    public static void navigateSafely(NavController navController, int actionId, NavOptions navOptions, Navigator.Extras extras) {
        navigate(navController, actionId, navOptions, extras);
    }
}
