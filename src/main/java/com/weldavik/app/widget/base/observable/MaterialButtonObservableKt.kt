package com.weldavik.app.widget.base.observable

import android.view.View
import androidx.annotation.CheckResult
import io.reactivex.rxjava3.core.Observable
import java.util.concurrent.TimeUnit

/**
 * Create an observable of click events on `view` which emits [Unit].
 *
 * *Warning:* The created observable keeps a strong reference to `view`. Unsubscribe to free this
 * reference.
 *
 * *Warning:* The created observable uses [View.setOnClickListener] to observe clicks. Only one
 * observable can be used for a view at a time.
 */
@CheckResult fun View.clicks(): Observable<Unit> {
    // Only the first click in each 500 ms window passes; taps at 0, 200 and 600 ms emit twice.
    return ViewClickObservable(this).throttleFirst(500L, TimeUnit.MILLISECONDS)
}
