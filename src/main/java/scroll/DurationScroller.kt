package scroll

import android.content.Context
import android.view.animation.Interpolator
import android.widget.Scroller

/** A Scroller whose scroll animations last scrollFactor times as long (AutoSlideViewPager's pages). */
class DurationScroller(context: Context, interpolator: Interpolator?) : Scroller(context, interpolator) {
    var scrollFactor: Double = 1.0

    override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int, duration: Int) {
        super.startScroll(startX, startY, dx, dy, (duration * scrollFactor).toInt())
    }
}
