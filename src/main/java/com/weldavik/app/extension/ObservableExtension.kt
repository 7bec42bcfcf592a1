/*
 * Adds one-shot observation to both LiveEventBus observables and LiveData: a wrapper observer
 * forwards the first delivered value and then unregisters itself, and binding it to the lifecycle
 * owner also drops it if that lifecycle ends before any value arrives.
 */
package com.weldavik.app.extension

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.jeremyliao.liveeventbus.core.Observable

/**
 * Delivers the first change to the observer, then stops observing.
 */
fun <T> Observable<T>.observeOnce(lifecycleOwner: LifecycleOwner, observer: Observer<T>) {
    observe(lifecycleOwner, object : Observer<T> {
        override fun onChanged(value: T) {
            observer.onChanged(value)
            removeObserver(this)
        }
    })
}

fun <T> LiveData<T>.observeOnce(lifecycleOwner: LifecycleOwner, observer: Observer<T>) {
    observe(lifecycleOwner, object : Observer<T> {
        override fun onChanged(value: T) {
            observer.onChanged(value)
            removeObserver(this)
        }
    })
}
