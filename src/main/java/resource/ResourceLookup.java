/*
 * Looks up values by one or more keys, emitted through an Observable.
 */
package resource;

import io.reactivex.rxjava3.core.Observable;

public interface ResourceLookup {
    Observable lookup(String... keys);
}
