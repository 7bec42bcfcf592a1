/*
 * Emits Unit for each click on a view. On the main thread, one Listener is registered as the
 * view's click listener and as the observer's disposable, and disposal resets the click listener
 * to null.
 */
package com.weldavik.app.widget.base.observable

import android.view.View
import com.jakewharton.rxbinding4.internal.checkMainThread
import io.reactivex.rxjava3.android.MainThreadDisposable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer

internal class ViewClickObservable(private val view: View) : Observable<Unit>() {
    override fun subscribeActual(observer: Observer<in Unit>) {
        if (!checkMainThread(observer)) return
        Listener(view, observer).also {
            observer.onSubscribe(it)
            view.setOnClickListener(it)
        }
    }

    internal class Listener(private val view: View, private val observer: Observer<in Unit>)
        : MainThreadDisposable(), View.OnClickListener {

        override fun onDispose() = view.setOnClickListener(null)

        override fun onClick(v: View) {
            // Clicks that arrive after dispose but before onDispose runs on the main thread are
            // ignored.
            if (!isDisposed) observer.onNext(Unit)
        }
    }
}
