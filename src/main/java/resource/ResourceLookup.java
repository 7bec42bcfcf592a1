package resource;

import reactive.Observable;

public interface ResourceLookup {
    /**
     * Variadic, so one call may pass any number of keys, including none.
     */
    Observable lookup(String... keys);
}
