package com.weldavik.app.extension;

/**
 * Combines the current values of 11 LiveData sources into one result (see combineLatest in
 * ViewModelExtension). A source that holds no value yet gives null.
 */
public abstract class LiveDataFunction11<T1, T2, T3, T4, T5, T6, T7, T8, T9, T10, T11, R> {
    public abstract R apply(T1 value1, T2 value2, T3 value3, T4 value4, T5 value5, T6 value6,
            T7 value7, T8 value8, T9 value9, T10 value10, T11 value11);
}
