package com.weldavik.app.widget.base.observable

import android.view.View
import io.reactivex.rxjava3.core.Observable

/** The click observable of [View.clicks], for the callers that name it as RxViews.clicks(view). */
object RxViews {

    @JvmStatic
    fun clicks(view: View): Observable<Unit> = view.clicks()
}
