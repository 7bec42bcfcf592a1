package com.weldavik.app.widget.base

import Ce.Checks
import observers.ErrorHandlingConsumer
import Fe.TabLayoutObservable
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import com.google.android.material.tabs.TabLayout

@SuppressLint("CheckResult")
class TabBarLayout(context: Context, attrs: AttributeSet?) : TabLayout(context, attrs, 0) {

    init {
        // Tab events are consumed with an empty handler; errors go to Checks.errorConsumer.
        TabLayoutObservable(this)
            .subscribe(ErrorHandlingConsumer<TabLayout>({ }, Checks.errorConsumer))
    }
}
