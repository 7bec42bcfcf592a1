/*
 * Undoes a page-change registration. e() removes the linked callback from an ArrayList reached
 * through that callback's ViewPager2. Each callback creates its own remover, so each remover is
 * tied to one callback.
 */
package app.viewpager;

import java.util.ArrayList;

public final class ViewPagerCallbackRemover extends ve.a_2 {
    public final ViewPagerPageChangeCallback listener;

    public ViewPagerCallbackRemover(ViewPagerPageChangeCallback viewPagerPageChangeCallback) {
        this.listener = viewPagerPageChangeCallback;
    }

    @Override
    public final void e() {
        // Unregisters the callback from the pager's callback list.
        ViewPagerPageChangeCallback viewPagerPageChangeCallback = this.listener;
        ((ArrayList) viewPagerPageChangeCallback.viewPager2.c.b).remove(viewPagerPageChangeCallback);
    }
}
