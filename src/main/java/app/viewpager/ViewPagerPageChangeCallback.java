/*
 * Relays each position passed to c on to an observer, boxed as an Integer, while its remover's a
 * flag reads false.
 */
package app.viewpager;

import androidx.viewpager2.widget.ViewPager2;

import u1.i_2;

import xe.e_2;

public final class ViewPagerPageChangeCallback extends i_2 {
    public final ViewPager2 viewPager2;
    public final e_2 observer;
    public final ViewPagerCallbackRemover callbackRemover;

    public ViewPagerPageChangeCallback(ViewPager2 viewPager2, e_2 pageSelectedObserver) {
        this.viewPager2 = viewPager2;
        this.observer = pageSelectedObserver;
        // Passing this links the two objects both ways, so the remover's e() removes exactly this
        // callback.
        this.callbackRemover = new ViewPagerCallbackRemover(this);
    }

    @Override
    public final void c(int position) {
        // Pages are only reported while the remover has not been disposed.
        if (!this.callbackRemover.a.get()) {
            // Positions pass through unchanged: position 2 reaches the observer as Integer 2.
            this.observer.e(Integer.valueOf(position));
        }
    }
}
