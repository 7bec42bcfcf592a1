package com.weldavik.app.view.home.viewModel

import android.view.View

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class AppTutorialViewModel : ViewModel() {

    /**
     * Progress starts at 0. The other two hold no value until set.
     */
    val tutorialProgress = MutableLiveData(0)
    val footerHeight = MutableLiveData<Int?>()
    val highlightedView = MutableLiveData<View?>()
}
