/*
 * Emits the text of each completed scan from a ScannerView. On the main thread, one Listener
 * becomes both the observer's disposable and the view's completion listener, and disposing it
 * unregisters that listener. Apart from the thread check, the stream neither completes nor errors.
 */
package com.weldavik.app.widget.base.observable

import android.graphics.Bitmap
import com.google.zxing.Result
import com.google.zxing.client.result.ParsedResult
import com.jakewharton.rxbinding4.internal.checkMainThread
import com.mylhyl.zxing.scanner.OnScannerCompletionListener
import com.mylhyl.zxing.scanner.ScannerView
import io.reactivex.rxjava3.android.MainThreadDisposable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer

internal class ScanCompletionObservable(private val view: ScannerView) : Observable<String>() {
    override fun subscribeActual(observer: Observer<in String>) {
        // Off the main thread, checkMainThread has already sent the observer an error, so no
        // listener is installed.
        if (!checkMainThread(observer)) {
            return
        }
        val listener = Listener(view, observer)
        observer.onSubscribe(listener)
        view.setOnScannerCompletionListener(listener)
    }

    internal class Listener(private val view: ScannerView, private val observer: Observer<in String>)
        : MainThreadDisposable(), OnScannerCompletionListener {

        override fun onDispose() {
            view.setOnScannerCompletionListener(null)
        }

        override fun onScannerCompletion(rawResult: Result?, parsedResult: ParsedResult?, barcode: Bitmap?) {
            if (!isDisposed) {
                // Scans with a null result or null text are dropped instead of emitted.
                rawResult?.text?.let { observer.onNext(it) }
            }
        }
    }
}
