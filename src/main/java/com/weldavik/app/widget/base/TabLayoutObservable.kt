/*
 * Turns a TabLayout's tab selections into an RxJava Observable: each subscriber gets its own
 * listener, which is also its Disposable, so disposing one subscription removes just that
 * listener.
 */
package com.weldavik.app.widget.base

import com.google.android.material.tabs.TabLayout
import io.reactivex.rxjava3.android.MainThreadDisposable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer

/** Emits the tab layout each time one of its tabs is selected, until disposed. */
class TabLayoutObservable(private val view: TabLayout) : Observable<TabLayout>() {
    override fun subscribeActual(observer: Observer<in TabLayout>) {
        val listener = object : MainThreadDisposable(), TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) { if (!isDisposed) observer.onNext(view) }
            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
            override fun onDispose() = view.removeOnTabSelectedListener(this)
        }
        // The disposable is handed over before the listener is added, so the observer may dispose
        // before any selection reaches it.
        observer.onSubscribe(listener)
        view.addOnTabSelectedListener(listener)
    }
}
