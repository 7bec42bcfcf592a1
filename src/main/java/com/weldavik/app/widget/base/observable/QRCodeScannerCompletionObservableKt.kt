package com.weldavik.app.widget.base.observable

import androidx.annotation.CheckResult
import com.mylhyl.zxing.scanner.ScannerView
import io.reactivex.rxjava3.core.Observable

/**
 * Create an observable of scan results on `view` which emits the scanned text.
 *
 * *Warning:* The created observable keeps a strong reference to `view`. Unsubscribe to free this
 * reference.
 *
 * *Warning:* The created observable uses [ScannerView.setOnScannerCompletionListener] to observe
 * scans. Only one observable can be used for a view at a time.
 */
@CheckResult
fun ScannerView.scans(): Observable<String> {
    // Not throttled: every completed scan is emitted, and subscribing off the main thread ends in
    // an error.
    return ScanCompletionObservable(this)
}
