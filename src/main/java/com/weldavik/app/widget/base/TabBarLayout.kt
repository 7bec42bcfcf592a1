package com.weldavik.app.widget.base

import io.reactivex.rxjava3.internal.functions.Functions
import observers.ErrorHandlingConsumer
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import com.google.android.material.tabs.TabLayout

@SuppressLint("CheckResult")
class TabBarLayout(context: Context, attrs: AttributeSet?) : TabLayout(context, attrs, 0) {

    init {
        // Tab events are consumed with an empty handler; errors go to Functions.ON_ERROR_MISSING.
        TabLayoutObservable(this)
            .subscribe(ErrorHandlingConsumer<TabLayout>({ }, Functions.ON_ERROR_MISSING))
    }
}
