/*
 * ViewPager that takes the height of its tallest child and moves its page on a timer. Messages
 * with what 0 drive the timer: each handled message moves one page and posts the next after
 * interval ms, and touches pause and resume it. A touch down pauses the timer, and an up or cancel
 * clears the queue and posts a fresh message. The constructor swaps ViewPager's private scroller
 * by reflection, so that setScrollDurationFactor can change how long page scrolls take.
 */
package com.weldavik.app.widget

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Message
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.animation.Interpolator
import androidx.viewpager.widget.ViewPager
import java.lang.reflect.Field
import scroll.DurationScroller
import app.ui.progress.CycleMode
import app.ui.progress.TextDirection

/**
 * A [ViewPager] that provides support for wrap_content
 * and infinite auto scrolling
 */
class AutoSlideViewPager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewPager(context, attrs) {
    /**
     * Delay in ms between automatic moves, and before the first move after a touch ends.
     */
    private var interval: Long = 1500
    private var cycle: Boolean = true
    private val autoSlideEnabled: Boolean = true
    private val autoStart: Boolean = true
    private val direction: TextDirection = TextDirection.RIGHT
    private val edgeMode: CycleMode = CycleMode.NONE
    /**
     * The no-argument Handler binds to the looper of the constructing thread, which for a view is
     * normally the main thread.
     */
    private val mHandler = @SuppressLint("HandlerLeak") object :
        Handler() {
        override fun handleMessage(msg: Message) {
            // While a finger is down the message is dropped and nothing is reposted; the touch
            // release posts a new one.
            if (paused) {
                return
            }
            // With no adapter or only one page, no next message is posted, so the timer stops.
            val len: Int = adapter?.count ?: 0
            if (len > 1) {
                //add this to support RTL layout
                val rtlDirection = if (layoutDirection == View.LAYOUT_DIRECTION_RTL &&
                    direction == TextDirection.RIGHT) TextDirection.LEFT
                else direction
                // RIGHT advances, for example page 2 to 3. ViewPager clamps an out-of-range index,
                // so on the last page the pager stays put.
                val newIndex = if (rtlDirection === TextDirection.RIGHT) currentItem + 1 else currentItem - 1
                // autoStart is passed as the smoothScroll flag, so the move animates through the
                // replaced scroller.
                setCurrentItem(newIndex, autoStart)
                // Clearing before posting keeps at most one timer message queued.
                this.removeMessages(0)
                sendEmptyMessageDelayed(0, interval)
            }
        }
    }
    private var paused: Boolean = false
    private var currentX = 0f
    private var downX = 0f

    private var scroller: DurationScroller? = null

    /**
     * Replaces the pager's scroller through reflection. Private field "mScroller" receives a
     * DurationScroller built with the Interpolator held in static field "sInterpolator". If either lookup
     * fails, the error is only logged: default scrolling stays and scroller remains null.
     */
    init {
        try {
            val mScrollerField: Field = ViewPager::class.java.getDeclaredField("mScroller")
            mScrollerField.isAccessible = true
            val mInterpolatorField: Field = ViewPager::class.java.getDeclaredField("sInterpolator")
            mInterpolatorField.isAccessible = true
            val interpolator: Interpolator = mInterpolatorField.get(null) as Interpolator
            scroller = DurationScroller(context, interpolator)
            // Starts at the neutral factor that setScrollDurationFactor can change later.
            scroller?.scrollFactor = 1.0
            mScrollerField.set(this, scroller)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        var height = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            // Each child gets the pager's full width spec and an unlimited height, so
            // measuredHeight is its natural height.
            child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
            val h = child.measuredHeight
            if (h > height) height = h
        }
        // For example, children of 120 and 200 px fix the pager at exactly 200. When no child
        // reports a height, the original spec is kept.
        if (height > 0) {
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY))
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        if (autoSlideEnabled) {
            // Only the first down pauses the timer, and later downs while paused change nothing.
            if (ev.action == MotionEvent.ACTION_DOWN && !paused) {
                paused = true
                mHandler.removeMessages(0)
            } else if (ev.action == MotionEvent.ACTION_UP || ev.action == MotionEvent.ACTION_CANCEL) {
                paused = false
                mHandler.removeMessages(0)
                mHandler.sendEmptyMessageDelayed(0, interval)
            }
        }
        // At an edge of the list, CYCLE mode jumps to the mirrored page. With count 5, a rightward
        // drag on page 0 jumps to 4, and a leftward drag on page 4 jumps to 0. TO_PARENT only
        // returns early, and both paths still pass the event to ViewPager.
        if (edgeMode === CycleMode.TO_PARENT || edgeMode === CycleMode.CYCLE) {
            currentX = ev.x
            if (ev.action == MotionEvent.ACTION_DOWN) {
                downX = currentX
            }
            val currentItem: Int = currentItem
            val count: Int = adapter?.count ?: 0
            if (currentItem == 0 && downX <= currentX ||
                currentItem == count - 1 && downX >= currentX) {
                if (edgeMode !== CycleMode.TO_PARENT && count > 1) {
                    setCurrentItem(count - currentItem - 1, autoStart)
                }
                return super.onTouchEvent(ev)
            }
        }
        return super.onTouchEvent(ev)
    }

    fun setCycle(isCycle: Boolean) {
        cycle = isCycle
    }

    fun setInterval(interval: Long) {
        this.interval = interval
    }

    /**
     * Set the factor by which the duration of sliding animation will change while swiping.
     * (Default: 1.0)
     */
    fun setScrollDurationFactor(scrollFactor: Double) {
        // Does nothing when the reflective setup failed and scroller is null.
        scroller?.scrollFactor = scrollFactor
    }
}
