/*
 * Turns AppBarLayout offset callbacks into two states and reports only the transitions to the
 * subclass through onStateChanged, remembering the last state between calls.
 */
package com.weldavik.app.widget.base.layout

import com.google.android.material.appbar.AppBarLayout
import kotlin.math.abs

abstract class AppBarStateChangeListener : AppBarLayout.OnOffsetChangedListener {

    /**
     * Starts as EXPANDED, so a first callback at an expanded offset fires no event.
     */
    private var currentState = State.EXPANDED

    enum class State {
        EXPANDED,
        COLLAPSED
    }

    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        val state: State
        // With a scroll range of 300, an offset of -300 gives COLLAPSED and -120 gives EXPANDED; a
        // range of 0 makes every offset COLLAPSED.
        if (abs(verticalOffset) >= appBarLayout.totalScrollRange) {
            state = State.COLLAPSED
            if (currentState != state) {
                onStateChanged(appBarLayout, State.COLLAPSED)
            }
        } else {
            state = State.EXPANDED
            if (currentState != state) {
                onStateChanged(appBarLayout, State.EXPANDED)
            }
        }
        currentState = state
    }

    /**
     * Called when the [AppBarLayout] changes state.
     *
     * @param appBarLayout The associated [appBarLayout]
     * @param state The new state of the [AppBarLayout]
     */
    abstract fun onStateChanged(
        appBarLayout: AppBarLayout?,
        state: AppBarStateChangeListener.State?
    )
}
