/*
 * Static reflection helpers plus null-normalising helpers. The four reflective helpers first call
 * G4.a_2.b(ReflectUtils.class) and return null at once when it is true. They turn lookup and
 * access failures into null and pass any other Throwable to G4.a_2.a before returning null, so
 * callers must treat null as not found or not run. The remaining helpers map empty strings and
 * collections to null and pick a message by the application locale.
 */
package app.reflect;

import api.Translation;
import com.weldavik.app.application.MainApplication;

import kotlin.jvm.internal.Intrinsics;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public abstract class ReflectUtils {

    public static final Class loadClass(String className) {
        if (G4.a_2.b(ReflectUtils.class)) {
            return null;
        }
        try {
            // Class.forName also initialises the class it loads; a missing class returns null
            // without being reported.
            return Class.forName(className);
        } catch (ClassNotFoundException ignored) {
            return null;
        } catch (Throwable error) {
            G4.a_2.a(ReflectUtils.class, error);
            return null;
        }
    }

    public static final Method findDeclaredMethod(Class clazz, String methodName, Class... args) {
        if (G4.a_2.b(ReflectUtils.class)) {
            return null;
        }
        try {
            Intrinsics.checkNotNullParameter(args, "args");
            try {
                // getDeclaredMethod finds methods of any access declared on clazz itself, but not
                // inherited ones; the args array is copied before the lookup.
                return clazz.getDeclaredMethod(methodName, (Class[]) Arrays.copyOf(args, args.length));
            } catch (NoSuchMethodException ignored) {
                return null;
            }
        } catch (Throwable error) {
            G4.a_2.a(ReflectUtils.class, error);
            return null;
        }
    }

    public static final Method findPublicMethod(Class clazz, String methodName, Class... args) {
        if (G4.a_2.b(ReflectUtils.class)) {
            return null;
        }
        try {
            Intrinsics.checkNotNullParameter(clazz, "clazz");
            try {
                // getMethod finds public methods, including inherited ones, unlike
                // findDeclaredMethod.
                return clazz.getMethod(methodName, (Class[]) Arrays.copyOf(args, args.length));
            } catch (NoSuchMethodException ignored) {
                return null;
            }
        } catch (Throwable error) {
            G4.a_2.a(ReflectUtils.class, error);
            return null;
        }
    }

    public static final String nullIfEmpty(String str) {
        String result = null;
        if (str != null && str.length() != 0) {
            result = str;
        }
        return result;
    }

    public static final Collection nullIfEmptyCollection(Collection collection) {
        return (collection == null || collection.isEmpty()) ? null : collection;
    }

    public static final Object invokeMethod(Class clazz, Object target, Method method, Object... args) {
        Object receiver;
        if (G4.a_2.b(ReflectUtils.class)) {
            return null;
        }
        try {
            Intrinsics.checkNotNullParameter(clazz, "clazz");
            Intrinsics.checkNotNullParameter(method, "method");
            Intrinsics.checkNotNullParameter(args, "args");
            // A non-null target passes through clazz.cast, so a target of another type throws
            // ClassCastException, which the outer catch reports. A null target is kept as is for
            // static methods.
            if (target != null) {
                receiver = clazz.cast(target);
            } else {
                receiver = target;
            }
            try {
                return method.invoke(receiver, Arrays.copyOf(args, args.length));
            } catch (IllegalAccessException | InvocationTargetException ignored) {
                return null;
            }
        } catch (Throwable error) {
            G4.a_2.a(ReflectUtils.class, error);
            return null;
        }
    }

    /**
     * Returns the message of the first Translation whose locale equals
     * MainApplication.currentLocale. It returns "" when the list is null, nothing matches, or the
     * message is null. An unset currentLocale throws only once the list has an element, so an
     * empty list returns "" without reading it.
     */
    public static final String currentLocaleName(List list) {
        String message = null;
        if (list != null) {
            Object match;
            Iterator it = ((Iterable) list).iterator();
            while (true) {
                if (it.hasNext()) {
                    match = it.next();
                    Locale locale = ((Translation) match).getLocale();
                    Locale currentLocale = MainApplication.currentLocale;
                    if (currentLocale == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("currentLocale");
                        throw null;
                    }
                    if (Intrinsics.areEqual(locale, currentLocale)) {
                        break;
                    }
                } else {
                    match = null;
                    break;
                }
            }
            Translation translation = (Translation) match;
            if (translation != null) {
                message = translation.getMessage();
            }
        }
        return message == null ? "" : message;
    }
}
