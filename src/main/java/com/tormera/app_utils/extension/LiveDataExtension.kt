/*
 * Builds LiveData values that merge the latest values of two to thirteen LiveData sources through
 * a caller-supplied combiner. Every overload follows one pattern. It creates a MediatorLiveData
 * and defines one closure that reads every source's current value and pushes the combiner's output
 * into the mediator. It then registers that same closure as the observer of each source. No state
 * is kept beyond the mediator, and values are reread on every change rather than cached, so
 * sources are only observed while the returned LiveData has an active observer.
 */
package com.tormera.app_utils.extension

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

// Each combineLatest emits the combiner's result again whenever any of its sources changes.
fun <T1, T2, R> combineLatest(source1: LiveData<T1>, source2: LiveData<T2>, combiner: LiveDataFunction2<T1, T2, R>): LiveData<R> {
    // The mediator is both the returned value and the owner of the source subscriptions.
    // MediatorLiveData attaches its observers to the sources only while it has active observers
    // itself, so nothing is computed until someone observes the result.
    val result = MediatorLiveData<R>()
    // getValue returns null for a source that has never been set, so the combiner runs without
    // waiting for all sources. With source1 at 3 and source2 unset, the first call is apply(3,
    // null). Setting source2 to 5 then gives apply(3, 5), and setting source1 to 4 gives apply(4,
    // 5). setValue must run on the main thread, and LiveData delivers source changes to these
    // observers there.
    val combinerFunction = {
        val value1 = source1.getValue()
        val value2 = source2.getValue()
        val combined = combiner.apply(value1, value2)
        result.setValue(combined)
    }
    // The observer ignores the value it is handed and rereads all sources, so whichever source
    // fired, the result reflects every source's current value. A result is set even when it equals
    // the previous one, because LiveData does not compare values.
    result.addSource(source1) { combinerFunction() }
    // MediatorLiveData throws IllegalArgumentException when a LiveData already added with a
    // different observer is added again. Each lambda here is a separate instance, so passing the
    // same LiveData as both source1 and source2 fails at this line.
    result.addSource(source2) { combinerFunction() }
    // When the result first gains an active observer, each source that already holds a value
    // delivers it. The combiner can therefore run once per such source in a row, and the last run
    // sees all of them.
    return result
}

/**
 * Same scheme with a third source; the combiner's argument order matches the source parameter
 * order.
 */
fun <T1, T2, T3, R> combineLatest(source1: LiveData<T1>, source2: LiveData<T2>, source3: LiveData<T3>, combiner: LiveDataFunction3<T1, T2, T3, R>): LiveData<R> {
    val result = MediatorLiveData<R>()
    val combinerFunction = {
        val value1 = source1.getValue()
        val value2 = source2.getValue()
        val value3 = source3.getValue()
        val combined = combiner.apply(value1, value2, value3)
        result.setValue(combined)
    }
    // Subscription order only decides which source's initial delivery runs first. Every run
    // rereads all three sources, so the value left after activation does not depend on it.
    result.addSource(source1) { combinerFunction() }
    result.addSource(source2) { combinerFunction() }
    result.addSource(source3) { combinerFunction() }
    return result
}

/**
 * Four-source version of the same scheme.
 */
fun <T1, T2, T3, T4, R> combineLatest(
    source1: LiveData<T1>, source2: LiveData<T2>, source3: LiveData<T3>, source4: LiveData<T4>, combiner: LiveDataFunction4<T1, T2, T3, T4, R>): LiveData<R> {
    val result = MediatorLiveData<R>()
    val combinerFunction = {
        val value1 = source1.getValue()
        val value2 = source2.getValue()
        val value3 = source3.getValue()
        val value4 = source4.getValue()
        val combined = combiner.apply(value1, value2, value3, value4)
        result.setValue(combined)
    }
    // If only source3 has been set, say to 7, activation triggers a single call, apply(null, null,
    // 7, null), because unset sources deliver nothing.
    result.addSource(source1) { combinerFunction() }
    result.addSource(source2) { combinerFunction() }
    result.addSource(source3) { combinerFunction() }
    result.addSource(source4) { combinerFunction() }
    return result
}

/**
 * Five-source version of the same scheme.
 */
fun <T1, T2, T3, T4, T5, R> combineLatest(
    source1: LiveData<T1>, source2: LiveData<T2>, source3: LiveData<T3>, source4: LiveData<T4>, source5: LiveData<T5>, combiner: LiveDataFunction5<T1, T2, T3, T4, T5, R>): LiveData<R> {
    val result = MediatorLiveData<R>()
    // Values are read inline as arguments, left to right. Source changes also go through setValue
    // on the main thread, so none of them can change between these reads.
    val combinerFunction = {
        val combined = combiner.apply(source1.getValue(), source2.getValue(), source3.getValue(), source4.getValue(), source5.getValue())
        result.setValue(combined)
    }
    result.addSource(source1) { combinerFunction() }
    result.addSource(source2) { combinerFunction() }
    result.addSource(source3) { combinerFunction() }
    result.addSource(source4) { combinerFunction() }
    result.addSource(source5) { combinerFunction() }
    return result
}

/**
 * Six-source version of the same scheme.
 */
fun <T1, T2, T3, T4, T5, T6, R> combineLatest(
    source1: LiveData<T1>, source2: LiveData<T2>, source3: LiveData<T3>, source4: LiveData<T4>, source5: LiveData<T5>, source6: LiveData<T6>,
    combiner: LiveDataFunction6<T1, T2, T3, T4, T5, T6, R>): LiveData<R> {
    val result = MediatorLiveData<R>()
    val combinerFunction = {
        val combined = combiner.apply(source1.getValue(), source2.getValue(), source3.getValue(), source4.getValue(), source5.getValue(), source6.getValue())
        result.setValue(combined)
    }
    // A combiner that throws propagates out of the source's dispatch, and result keeps its
    // previous value because setValue is never reached.
    result.addSource(source1) { combinerFunction() }
    result.addSource(source2) { combinerFunction() }
    result.addSource(source3) { combinerFunction() }
    result.addSource(source4) { combinerFunction() }
    result.addSource(source5) { combinerFunction() }
    result.addSource(source6) { combinerFunction() }
    return result
}

/**
 * Seven-source version of the same scheme.
 */
fun <T1, T2, T3, T4, T5, T6, T7, R> combineLatest(
    source1: LiveData<T1>, source2: LiveData<T2>, source3: LiveData<T3>, source4: LiveData<T4>, source5: LiveData<T5>, source6: LiveData<T6>, source7: LiveData<T7>,
    combiner: LiveDataFunction7<T1, T2, T3, T4, T5, T6, T7, R>): LiveData<R> {
    val result = MediatorLiveData<R>()
    val combinerFunction = {
        val combined = combiner.apply(source1.getValue(), source2.getValue(), source3.getValue(), source4.getValue(), source5.getValue(), source6.getValue(), source7.getValue())
        result.setValue(combined)
    }
    // Without a registration for a source, changes to that source alone would not refresh the
    // result, though its value would still be read whenever another source fires.
    result.addSource(source1) { combinerFunction() }
    result.addSource(source2) { combinerFunction() }
    result.addSource(source3) { combinerFunction() }
    result.addSource(source4) { combinerFunction() }
    result.addSource(source5) { combinerFunction() }
    result.addSource(source6) { combinerFunction() }
    result.addSource(source7) { combinerFunction() }
    return result
}

/**
 * Eight-source version of the same scheme.
 */
fun <T1, T2, T3, T4, T5, T6, T7, T8, R> combineLatest(
    source1: LiveData<T1>, source2: LiveData<T2>, source3: LiveData<T3>, source4: LiveData<T4>, source5: LiveData<T5>, source6: LiveData<T6>, source7: LiveData<T7>,
    source8: LiveData<T8>, combiner: LiveDataFunction8<T1, T2, T3, T4, T5, T6, T7, T8, R>): LiveData<R> {
    val result = MediatorLiveData<R>()
    // The combiner runs synchronously inside the source's dispatch on the main thread, so slow
    // work in it delays the remaining observers of that same change.
    val combinerFunction = {
        val combined = combiner.apply(source1.getValue(), source2.getValue(), source3.getValue(), source4.getValue(), source5.getValue(), source6.getValue(), source7.getValue(), source8.getValue())
        result.setValue(combined)
    }
    result.addSource(source1) { combinerFunction() }
    result.addSource(source2) { combinerFunction() }
    result.addSource(source3) { combinerFunction() }
    result.addSource(source4) { combinerFunction() }
    result.addSource(source5) { combinerFunction() }
    result.addSource(source6) { combinerFunction() }
    result.addSource(source7) { combinerFunction() }
    result.addSource(source8) { combinerFunction() }
    return result
}

/**
 * Nine-source version of the same scheme.
 */
fun <T1, T2, T3, T4, T5, T6, T7, T8, T9, R> combineLatest(
    source1: LiveData<T1>, source2: LiveData<T2>, source3: LiveData<T3>, source4: LiveData<T4>, source5: LiveData<T5>, source6: LiveData<T6>, source7: LiveData<T7>,
    source8: LiveData<T8>, source9: LiveData<T9>, combiner: LiveDataFunction9<T1, T2, T3, T4, T5, T6, T7, T8, T9, R>): LiveData<R> {
    val result = MediatorLiveData<R>()
    val combinerFunction = {
        val combined = combiner.apply(source1.getValue(), source2.getValue(), source3.getValue(), source4.getValue(), source5.getValue(), source6.getValue(), source7.getValue(), source8.getValue(),
                                      source9.getValue())
        result.setValue(combined)
    }
    result.addSource(source1) { combinerFunction() }
    result.addSource(source2) { combinerFunction() }
    result.addSource(source3) { combinerFunction() }
    result.addSource(source4) { combinerFunction() }
    result.addSource(source5) { combinerFunction() }
    result.addSource(source6) { combinerFunction() }
    result.addSource(source7) { combinerFunction() }
    result.addSource(source8) { combinerFunction() }
    // Each source change causes one combiner call that reads all nine sources, so changes to k
    // sources in turn cause k calls, each with the values current at that moment.
    result.addSource(source9) { combinerFunction() }
    return result
}

/**
 * Ten-source version of the same scheme.
 */
fun <T1, T2, T3, T4, T5, T6, T7, T8, T9, T10, R> combineLatest(
    source1: LiveData<T1>, source2: LiveData<T2>, source3: LiveData<T3>, source4: LiveData<T4>, source5: LiveData<T5>, source6: LiveData<T6>, source7: LiveData<T7>,
    source8: LiveData<T8>, source9: LiveData<T9>, source10: LiveData<T10>, combiner: LiveDataFunction10<T1, T2, T3, T4, T5, T6, T7, T8, T9, T10, R>): LiveData<R> {
    val result = MediatorLiveData<R>()
    val combinerFunction = {
        val combined = combiner.apply(source1.getValue(), source2.getValue(), source3.getValue(), source4.getValue(), source5.getValue(), source6.getValue(), source7.getValue(), source8.getValue(),
                                      source9.getValue(), source10.getValue())
        result.setValue(combined)
    }
    result.addSource(source1) { combinerFunction() }
    result.addSource(source2) { combinerFunction() }
    result.addSource(source3) { combinerFunction() }
    result.addSource(source4) { combinerFunction() }
    result.addSource(source5) { combinerFunction() }
    result.addSource(source6) { combinerFunction() }
    result.addSource(source7) { combinerFunction() }
    result.addSource(source8) { combinerFunction() }
    result.addSource(source9) { combinerFunction() }
    result.addSource(source10) { combinerFunction() }
    return result
}

/**
 * Eleven-source version of the same scheme.
 */
fun <T1, T2, T3, T4, T5, T6, T7, T8, T9, T10, T11, R> combineLatest(
    source1: LiveData<T1>, source2: LiveData<T2>, source3: LiveData<T3>, source4: LiveData<T4>, source5: LiveData<T5>, source6: LiveData<T6>, source7: LiveData<T7>,
    source8: LiveData<T8>, source9: LiveData<T9>, source10: LiveData<T10>, source11: LiveData<T11>,
    combiner: LiveDataFunction11<T1, T2, T3, T4, T5, T6, T7, T8, T9, T10, T11, R>): LiveData<R> {
    val result = MediatorLiveData<R>()
    val combinerFunction = {
        val combined = combiner.apply(source1.getValue(), source2.getValue(), source3.getValue(), source4.getValue(), source5.getValue(), source6.getValue(), source7.getValue(), source8.getValue(),
                                      source9.getValue(), source10.getValue(), source11.getValue())
        result.setValue(combined)
    }
    result.addSource(source1) { combinerFunction() }
    result.addSource(source2) { combinerFunction() }
    result.addSource(source3) { combinerFunction() }
    result.addSource(source4) { combinerFunction() }
    result.addSource(source5) { combinerFunction() }
    result.addSource(source6) { combinerFunction() }
    result.addSource(source7) { combinerFunction() }
    result.addSource(source8) { combinerFunction() }
    result.addSource(source9) { combinerFunction() }
    result.addSource(source10) { combinerFunction() }
    result.addSource(source11) { combinerFunction() }
    return result
}

/**
 * Twelve-source version of the same scheme.
 */
fun <T1, T2, T3, T4, T5, T6, T7, T8, T9, T10, T11, T12, R> combineLatest(
    source1: LiveData<T1>, source2: LiveData<T2>, source3: LiveData<T3>, source4: LiveData<T4>, source5: LiveData<T5>, source6: LiveData<T6>, source7: LiveData<T7>,
    source8: LiveData<T8>, source9: LiveData<T9>, source10: LiveData<T10>, source11: LiveData<T11>, source12: LiveData<T12>,
    combiner: LiveDataFunction12<T1, T2, T3, T4, T5, T6, T7, T8, T9, T10, T11, T12, R>): LiveData<R> {
    val result = MediatorLiveData<R>()
    val combinerFunction = {
        val combined = combiner.apply(source1.getValue(), source2.getValue(), source3.getValue(), source4.getValue(), source5.getValue(), source6.getValue(), source7.getValue(), source8.getValue(),
                                      source9.getValue(), source10.getValue(), source11.getValue(), source12.getValue())
        result.setValue(combined)
    }
    result.addSource(source1) { combinerFunction() }
    result.addSource(source2) { combinerFunction() }
    result.addSource(source3) { combinerFunction() }
    result.addSource(source4) { combinerFunction() }
    result.addSource(source5) { combinerFunction() }
    result.addSource(source6) { combinerFunction() }
    result.addSource(source7) { combinerFunction() }
    result.addSource(source8) { combinerFunction() }
    result.addSource(source9) { combinerFunction() }
    result.addSource(source10) { combinerFunction() }
    result.addSource(source11) { combinerFunction() }
    result.addSource(source12) { combinerFunction() }
    return result
}

/**
 * Thirteen sources is the largest arity provided here; more sources would need a new overload with
 * its own combiner type.
 */
fun <T1, T2, T3, T4, T5, T6, T7, T8, T9, T10, T11, T12, T13, R> combineLatest(
    source1: LiveData<T1>, source2: LiveData<T2>, source3: LiveData<T3>, source4: LiveData<T4>, source5: LiveData<T5>, source6: LiveData<T6>, source7: LiveData<T7>,
    source8: LiveData<T8>, source9: LiveData<T9>, source10: LiveData<T10>, source11: LiveData<T11>, source12: LiveData<T12>, source13: LiveData<T13>,
    combiner: LiveDataFunction13<T1, T2, T3, T4, T5, T6, T7, T8, T9, T10, T11, T12, T13, R>): LiveData<R> {
    val result = MediatorLiveData<R>()
    val combinerFunction = {
        val combined = combiner.apply(source1.getValue(), source2.getValue(), source3.getValue(), source4.getValue(), source5.getValue(), source6.getValue(), source7.getValue(), source8.getValue(),
                                      source9.getValue(), source10.getValue(), source11.getValue(), source12.getValue(), source13.getValue())
        result.setValue(combined)
    }
    result.addSource(source1) { combinerFunction() }
    result.addSource(source2) { combinerFunction() }
    result.addSource(source3) { combinerFunction() }
    result.addSource(source4) { combinerFunction() }
    result.addSource(source5) { combinerFunction() }
    result.addSource(source6) { combinerFunction() }
    result.addSource(source7) { combinerFunction() }
    result.addSource(source8) { combinerFunction() }
    result.addSource(source9) { combinerFunction() }
    result.addSource(source10) { combinerFunction() }
    result.addSource(source11) { combinerFunction() }
    result.addSource(source12) { combinerFunction() }
    result.addSource(source13) { combinerFunction() }
    // The return type is LiveData rather than MediatorLiveData, so through it callers see only the
    // read side: setValue is protected on LiveData, and addSource is not exposed.
    return result
}
