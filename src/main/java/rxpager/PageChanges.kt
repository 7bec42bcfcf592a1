/*
 * Wraps ViewPager2's selection callback in an Observable, with one callback registered for each
 * subscriber.
 */
package rxpager

import androidx.viewpager2.widget.ViewPager2
import io.reactivex.rxjava3.core.Observable

/** The pager's selected page, each time it changes. */
fun ViewPager2.pageChanges(): Observable<Int> = Observable.create { emitter ->
    val callback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) = emitter.onNext(position)
    }
    registerOnPageChangeCallback(callback)
    // Disposing the subscription unregisters its callback, so the pager no longer calls into an
    // emitter nobody is listening to.
    emitter.setCancellable { unregisterOnPageChangeCallback(callback) }
}
