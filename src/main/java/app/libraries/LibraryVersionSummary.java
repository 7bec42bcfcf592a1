/*
 * Builds a space-separated string of name/version tokens from a set once, at construction.
 * describe then appends the versions currently registered in a dispatcher's HashSet target. The
 * dispatcher must hold a HashSet as target, as the int constructor gives for kinds other than 1
 * and 6, or describe fails on the cast.
 */
package app.libraries;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public final class LibraryVersionSummary {
    public final String libraryVersions;
    public final CallbackDispatcher store;

    public LibraryVersionSummary(Set set, CallbackDispatcher callbackDispatcher) {
        this.libraryVersions = formatVersions(set);
        this.store = callbackDispatcher;
    }

    /**
     * Tokens follow the set's iteration order, with a space only between tokens. For example,
     * pairs a/1 and b/2 give "a/1 b/2" in some order, and an empty set gives an empty string.
     */
    public static String formatVersions(Set set) {
        StringBuilder sb = new StringBuilder();
        Iterator it = set.iterator();
        while(it.hasNext()) {
            LibraryVersion libraryVersion = (LibraryVersion) it.next();
            sb.append(libraryVersion.libraryName);
            sb.append('/');
            sb.append(libraryVersion.version);
            if(it.hasNext()) {
                sb.append(' ');
            }
        }
        return sb.toString();
    }

    public final String describe() {
        CallbackDispatcher callbackDispatcher = this.store;
        // The dispatcher's target holds the registered library versions.
        Set registered;
        synchronized((HashSet) callbackDispatcher.target) {
            registered = Collections.unmodifiableSet((HashSet) callbackDispatcher.target);
        }
        boolean empty = registered.isEmpty();
        // When nothing is registered, the fixed string is returned without a trailing space.
        if(empty) {
            return this.libraryVersions;
        }
        StringBuilder builder = new StringBuilder().append(this.libraryVersions).append(' ');
        // Both locks are taken on the HashSet itself. This one copies the set, so formatting
        // iterates a private snapshot instead of the live set.
        synchronized((HashSet) callbackDispatcher.target) {
            registered = new HashSet((HashSet) callbackDispatcher.target);
        }
        return builder.append(formatVersions(registered)).toString();
    }
}
