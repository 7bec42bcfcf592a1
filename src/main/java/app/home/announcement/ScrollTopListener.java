/*
 * Enables nested scrolling on a view only while it cannot scroll further up, that is while it sits
 * at its top.
 */
package app.home.announcement;

import android.view.View;

public final class ScrollTopListener implements View.OnScrollChangeListener {
    @Override // android.view.View.OnScrollChangeListener
    public final void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        view.setNestedScrollingEnabled(!view.canScrollVertically(-1));
    }
}
