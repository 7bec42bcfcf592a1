package com.weldavik.app.view.home

/**
 * Only HomeEventFragment.HomeEventData, the type of HomeViewModel.pageData (nothing sets or reads
 * it), while HomeEventFragment.kt is not in the build (left-out.txt). When HomeEventFragment.kt
 * compiles, the nested class moves into it and this file goes.
 */
class HomeEventFragment {
    class HomeEventData
}
