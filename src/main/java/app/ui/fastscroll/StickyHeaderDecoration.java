/*
 * Draws a list's current section header pinned at the top of a FastScrollRecyclerView. e finds the
 * child under the top-left padding corner and walks back with headerPredicate to that child's
 * header position. It then builds or reuses a measured header view and draws it either at the top
 * padding or pushed up by the next header. The cached position and holder live in stickyHeader,
 * which SectionHeaderTouchListener also reads.
 */
package app.ui.fastscroll;

import adapters.AdapterDataObserver;

import app.badges.ui.LayoutChangeHandler;

import util.IndexedBitmap;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.P_2;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.W_2;
import androidx.recyclerview.widget.m0_2;
import androidx.recyclerview.widget.q0_2;

import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

public final class StickyHeaderDecoration extends W_2 {
    /**
     * Invoked with the header position only after a fresh holder is requested, not when the cached
     * holder is reused.
     */
    public final Function2 headerBinder;
    /**
     * Given an adapter position, tells whether it is a header; it drives both the backward search
     * and the push-up test.
     */
    public final Function2 headerPredicate;
    /**
     * Pairs the cached header position (a) with its holder (b); starts null.
     */
    public IndexedBitmap stickyHeader;

    public StickyHeaderDecoration(FastScrollRecyclerView recyclerView, Function2 headerPredicate, Function2 headerBinder) {
        this.headerPredicate = headerPredicate;
        this.headerBinder = headerBinder;
        P_2 adapter = recyclerView.getAdapter();
        // Without an adapter at construction, no data observer is registered.
        if (adapter != null) {
            adapter.q(new AdapterDataObserver(2, this));
        }
        recyclerView.addOnLayoutChangeListener(new LayoutChangeHandler(2, this));
        recyclerView.r.add(new SectionHeaderTouchListener(this));
    }

    @Override // androidx.recyclerview.widget.W_2
    public final void e(Canvas canvas, RecyclerView parent, m0_2 state) {
        Intrinsics.checkNotNullParameter(canvas, "c");
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        float f = 0;
        float paddingLeft = parent.getPaddingLeft() + f;
        float paddingTop = parent.getPaddingTop() + f;
        View topChild = null;
        // Children are scanned from last to first, so where children overlap the higher index
        // wins; bounds include translation, so moving items are hit where they appear.
        for (int childCount = parent.f.e() - 1; childCount >= 0; childCount--) {
            View child = parent.f.d(childCount);
            float translationX = child.getTranslationX();
            float translationY = child.getTranslationY();
            if (paddingLeft >= child.getLeft() + translationX && paddingLeft <= child.getRight() + translationX && paddingTop >= child.getTop() + translationY && paddingTop <= child.getBottom() + translationY) {
                topChild = child;
                break;
            }
        }
        // No child under the corner, for example in an empty list, means nothing is drawn.
        if (topChild == null) {
            return;
        }
        q0_2 holder = RecyclerView.O(topChild);
        int adapterPosition = (holder == null || holder.r == null) ? -1 : holder.r.L(holder);
        if (adapterPosition == -1) {
            return;
        }
        View view = null;
        if (parent.getAdapter() != null) {
            // Example: with headers at 0 and 5 and the top child at 7, the search checks 7, 6 and
            // 5 and returns 5.
            int headerPos = findHeaderPosition(adapterPosition);
            if (headerPos != -1) {
                P_2 adapter = parent.getAdapter();
                if (adapter != null) {
                    int viewType = adapter.e(headerPos);
                    IndexedBitmap indexedBitmap = this.stickyHeader;
                    q0_2 cachedHolder;
                    // Reuse the cached header holder when it still belongs to the same position and view type
                    if (indexedBitmap != null && ((Number) indexedBitmap.a).intValue() == headerPos
                            && (indexedBitmap = this.stickyHeader) != null
                            && (cachedHolder = (q0_2) indexedBitmap.b) != null && cachedHolder.f == viewType) {
                        view = cachedHolder.a;
                    } else {
                        // On a cache miss a new holder is requested for the view type and passed
                        // with headerPos to adapter3.i; if none is obtained, view stays null and
                        // nothing is drawn this frame.
                        P_2 adapter2 = parent.getAdapter();
                        q0_2 headerHolder = adapter2 != null ? adapter2.b(parent, viewType) : null;
                        if (headerHolder != null) {
                            P_2 adapter3 = parent.getAdapter();
                            if (adapter3 != null) {
                                adapter3.i(headerHolder, headerPos);
                            }
                            View itemView = headerHolder.a;
                            Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
                            // Width is forced to the parent width (EXACTLY) and height is left
                            // UNSPECIFIED, both reduced by padding and the item's layout params,
                            // so the header keeps its natural height.
                            int makeMeasureSpec = View.MeasureSpec.makeMeasureSpec(parent.getWidth(), 1073741824);
                            int makeMeasureSpec2 = View.MeasureSpec.makeMeasureSpec(parent.getHeight(), 0);
                            int childMeasureSpec = ViewGroup.getChildMeasureSpec(makeMeasureSpec, parent.getPaddingRight() + parent.getPaddingLeft(), itemView.getLayoutParams().width);
                            itemView.measure(childMeasureSpec, ViewGroup.getChildMeasureSpec(makeMeasureSpec2, parent.getPaddingBottom() + parent.getPaddingTop(), itemView.getLayoutParams().height));
                            // Laid out at 0,0 so its bounds equal its measured size; placement on
                            // screen is done later by canvas translation.
                            itemView.layout(0, 0, itemView.getMeasuredWidth(), itemView.getMeasuredHeight());
                            // The cache is replaced only when a holder was obtained.
                            this.stickyHeader = new IndexedBitmap(Integer.valueOf(headerPos), headerHolder);
                        }
                        this.headerBinder.invoke(Integer.valueOf(headerPos));
                        if (headerHolder != null) {
                            view = headerHolder.a;
                        }
                    }
                }
            }
        }
        if (view == null) {
            return;
        }
        // The header is laid out at top 0, so this is the header's height measured down from the
        // top padding line.
        int bottom = view.getBottom() + parent.getPaddingTop();
        int childCount2 = parent.getChildCount();
        View nextView = null;
        int i = 0;
        while (true) {
            if (i < childCount2) {
                final View childAt = parent.getChildAt(i);
                Rect rect = new Rect();
                RecyclerView.P(childAt, rect);
                // Picks the first child whose rect from RecyclerView.P straddles that line, with
                // its top at or above the line and its bottom below it.
                if (rect.bottom > bottom && rect.top <= bottom) {
                    nextView = childAt;
                    break;
                } else {
                    i++;
                }
            } else {
                break;
            }
        }
        // If no child crosses the line, e returns without drawing the header at all.
        if (nextView == null) {
            return;
        }
        q0_2 nextHolder = RecyclerView.O(nextView);
        RecyclerView recyclerView = nextHolder == null ? null : nextHolder.r;
        // headerPredicate is asked about the crossing child's position, or about -1 when that
        // child has no holder or r.
        if (((Boolean) this.headerPredicate.invoke(Integer.valueOf(recyclerView != null ? recyclerView.L(nextHolder) : -1))).booleanValue()) {
            // The next header is pushing the sticky header up
            int paddingTop2 = parent.getPaddingTop();
            canvas.save();
            canvas.clipRect(0, paddingTop2, canvas.getWidth(), view.getHeight() + paddingTop2);
            // Example: paddingTop 0, a header height of 100 and a next-header top of 60 give a
            // translate of -40, so the clip from 0 to 100 shows the header's lower 60 px.
            canvas.translate(0.0f, nextView.getTop() - view.getHeight());
            view.draw(canvas);
            canvas.restore();
            return;
        }
        // Otherwise the header is drawn whole at the top padding.
        int paddingTop3 = parent.getPaddingTop();
        canvas.save();
        canvas.translate(0.0f, paddingTop3);
        view.draw(canvas);
        canvas.restore();
    }

    /**
     * Walks down from the given position to 0 and returns the first position the predicate
     * accepts, or -1 if there is none; a start below 0 is still tested once before -1 is returned.
     */
    public final int findHeaderPosition(int fromHeaderPosition) {
        int i = fromHeaderPosition;
        while (true) {
            if (((Boolean) this.headerPredicate.invoke(Integer.valueOf(i))).booleanValue()) {
                return i;
            }
            i--;
            if (i < 0) {
                return -1;
            }
        }
    }
}
