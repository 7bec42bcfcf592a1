/*
 * Touch listener that StickyHeaderDecoration installs. It reads the decoration's cached sticky
 * header to decide whether a press falls on it. a returns true only for a down event whose y lies
 * at or above the bottom of the cached header view, and b ignores every event.
 */
package app.ui.fastscroll;

import util.IndexedBitmap;

import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.c0_2;
import androidx.recyclerview.widget.q0_2;

import kotlin.jvm.internal.Intrinsics;

public final class SectionHeaderTouchListener implements c0_2 {
    public final StickyHeaderDecoration decoration;

    public SectionHeaderTouchListener(StickyHeaderDecoration decoration) {
        this.decoration = decoration;
    }

    @Override // androidx.recyclerview.widget.c0_2
    public final boolean a(RecyclerView recyclerView, MotionEvent motionEvent) {
        int bottom;
        q0_2 holder;
        View view;
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        Intrinsics.checkNotNullParameter(motionEvent, "motionEvent");
        int action = motionEvent.getAction();
        boolean z = false;
        // Action 0 is MotionEvent.ACTION_DOWN; for any other action z stays false.
        if (action == 0) {
            float y = motionEvent.getY();
            StickyHeaderDecoration stickyHeaderDecoration = this.decoration;
            IndexedBitmap indexedBitmap = stickyHeaderDecoration.stickyHeader;
            // With no cached header, holder or view, bottom stays 0, so only a touch at y <= 0
            // qualifies.
            if (indexedBitmap == null || (holder = (q0_2) indexedBitmap.b) == null || (view = holder.a) == null) {
                bottom = 0;
            } else {
                bottom = view.getBottom();
            }
            // Example: with a header bottom of 120, a touch at y 80 gives true and a touch at y
            // 150 gives false.
            if (y <= bottom) {
                z = true;
            }
        }
        return z;
    }

    @Override // androidx.recyclerview.widget.c0_2
    public final void b(MotionEvent motionEvent) {
    }
}
