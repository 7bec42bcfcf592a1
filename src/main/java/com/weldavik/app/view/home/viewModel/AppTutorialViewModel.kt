/*
 * Shares tutorial state as LiveData: the page index, which starts at 0, plus a card height and a
 * highlighted View that stay null until set.
 */
package com.weldavik.app.view.home.viewModel

import android.view.View

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class AppTutorialViewModel : ViewModel() {

    val currentPageIndex = MutableLiveData(0)
    val cardHeight = MutableLiveData<Int?>()
    val highlightTarget = MutableLiveData<View?>()
}
