/*
 * LiveData helpers that combine eleven sources into one derived value and re-emit a holder's
 * current value so its observers run again. The functions work independently and keep no state
 * beyond the LiveData objects they return or act on.
 */
package com.weldavik.app.extension

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.tormera.app_utils.extension.LiveDataFunction11

public fun <T1, T2, T3, T4, T5, T6, T7, T8, T9, T10, T11, R> combineLatest(
    source1: LiveData<T1>,
    source2: LiveData<T2>,
    source3: LiveData<T3>,
    source4: LiveData<T4>,
    source5: LiveData<T5>,
    source6: LiveData<T6>,
    source7: LiveData<T7>,
    source8: LiveData<T8>,
    source9: LiveData<T9>,
    source10: LiveData<T10>,
    source11: LiveData<T11>,
    combiner: LiveDataFunction11<T1, T2, T3, T4, T5, T6, T7, T8, T9, T10, T11, R>
): LiveData<R> =
    MediatorLiveData<R>().apply {
        // Reads the latest value of every source, so an emission from any one of them recomputes
        // the whole result. Sources that have no value yet pass null to combiner.
        val combinerFunction: () -> Unit = {
            value = combiner.apply(
                source1.value,
                source2.value,
                source3.value,
                source4.value,
                source5.value,
                source6.value,
                source7.value,
                source8.value,
                source9.value,
                source10.value,
                source11.value
            )
        }
        // MediatorLiveData throws when the same source is added twice with different observers, so
        // passing one LiveData as two arguments fails here.
        addSource(source1) { combinerFunction() }
        addSource(source2) { combinerFunction() }
        addSource(source3) { combinerFunction() }
        addSource(source4) { combinerFunction() }
        addSource(source5) { combinerFunction() }
        addSource(source6) { combinerFunction() }
        addSource(source7) { combinerFunction() }
        addSource(source8) { combinerFunction() }
        addSource(source9) { combinerFunction() }
        addSource(source10) { combinerFunction() }
        addSource(source11) { combinerFunction() }
    }

public fun <T> MutableLiveData<Event<T>>.notifyEventObserver() {
    // Wraps the current content in a new Event so observers receive it again. Nothing is emitted
    // when the value or its peeked content is null.
    this.value?.peekContent()?.let {
        this.value = Event(it)
    }
}

public fun <T> MutableLiveData<T>.notifyObserver() {
    // The value is read now, but postValue delivers it later on the main thread. Several calls
    // before delivery collapse into the last posted value.
    postValue(this.value)
}
