package app.rx.internal;

import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Supplier;

import java.util.ArrayList;

/**
 * A single stateless instance that works as both Function and Supplier. Every call returns a new
 * list, so no two callers share one.
 */
public enum ArrayListFactory implements Function, Supplier {
    /**
     * Creates a new ArrayList instance when called with a dummy parameter.
     */
    INSTANCE;

    /**
     * Returns a new ArrayList instance.
     * @param t the ignored parameter
     * @return a new ArrayList instance
     */
    @Override
    public final Object apply(Object t) {
        return new ArrayList<Object>();
    }

    /**
     * Returns a new ArrayList instance.
     * @return a new ArrayList instance
     */
    @Override
    public final Object get() {
        return new ArrayList<Object>();
    }
}
