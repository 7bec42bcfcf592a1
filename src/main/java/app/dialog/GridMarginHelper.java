/*
 * Sets margins on a grid cell view so that columns line up and rows holding a tagged item get
 * different top spacing. setGridMargins works out the row of the given adapter position, builds
 * the list of positions in that row, and passes them to setItemMargins with the side spans.
 * setItemMargins asks the predicate about the row's items and picks start and end margins from the
 * cell's column. It picks a top margin from the row and the tag result, installs fresh layout
 * params on the view, and returns whether any row item was tagged.
 */
package app.dialog;

import utils.DimenUtils;
import util.SegmentUtils;
import com.tormera.ui_utils.extension.ViewVisibilityKt;

import ranges.RangeUtils;

import app.adapter.BaseBindingAdapter;

import app.lambda.CollectionUtils;

import app.lifecycle.observer.ConstantLambda;

import kotlin.jvm.functions.Function1;

import constraintlayout.attributes.ConstraintLayoutParams;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public abstract class GridMarginHelper {
    public static final boolean setItemMargins(View view, List items, List targetPositions, int spanCount, int currentPosition, int leftSpan, int rightSpan, Function1 predicate) {
        boolean isFirstRow = true;
        // Only positions 0 through spanCount - 1 count as the first row, so with spanCount 3
        // positions 0, 1 and 2 do.
        if (currentPosition < 0 || currentPosition >= spanCount) {
            isFirstRow = false;
        }
        int middleMargin = (leftSpan + rightSpan) / 2;
        Object item = items.get(currentPosition);
        Iterable iterable = (Iterable) targetPositions;
        boolean hasTaggedItem = false;
        if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
            Iterator it = iterable.iterator();
            while (it.hasNext()) {
                // Each target position is clamped to the last item index, so a partly filled final
                // row never reads past the list. The loop stops at the first match.
                hasTaggedItem |= ((Boolean) predicate.invoke(items.get(Math.min(((Number) it.next()).intValue(), ((Collection) items).size() - 1)))).booleanValue();
                if (hasTaggedItem) {
                    break;
                }
            }
        }
        ViewGroup.MarginLayoutParams marginLayoutParams = new ConstraintLayoutParams(-1);

        // Edge columns take the outer margins, inner columns the average of both.
        int startMargin;
        if (spanCount == 1) {
            startMargin = 0;
        } else {
            int column = currentPosition % spanCount;
            // With leftSpan -18 and rightSpan 0 in a 3-column grid, column 0 gets start 0 and end
            // -18, column 1 gets -9 on both sides, and column 2 gets start -18 and end 0. A single
            // column gets zero on both sides.
            startMargin = column == 0 ? rightSpan : column == spanCount - 1 ? leftSpan : middleMargin;
        }
        int endMargin = leftSpan;
        if (spanCount == 1) {
            endMargin = 0;
        } else {
            int column = currentPosition % spanCount;
            if (column != 0) {
                if (column == spanCount - 1) {
                    endMargin = rightSpan;
                } else {
                    endMargin = middleMargin;
                }
            }
        }

        Number topMargin;
        // The top margin has four cases: a tagged first row uses one dimension and an untagged
        // first row gets 0. Later rows use one of two other dimensions, depending on whether the
        // row or this item is tagged.
        if (isFirstRow && (hasTaggedItem || ((Boolean) predicate.invoke(item)).booleanValue())) {
            Context context = view.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
            topMargin = DimenUtils.getDimension(context, 2131165770);
        } else if (isFirstRow) {
            topMargin = 0;
        } else if (!hasTaggedItem && !((Boolean) predicate.invoke(item)).booleanValue()) {
            Context context = view.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
            topMargin = (int) DimenUtils.getDimension(context, 2131166169);
        } else {
            Context context = view.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
            topMargin = DimenUtils.getDimension(context, 2131166167);
        }
        marginLayoutParams.setMargins(startMargin, topMargin.intValue(), endMargin, 0);
        view.setLayoutParams(marginLayoutParams);
        return hasTaggedItem;
    }

    public static boolean setGridMargins(BaseBindingAdapter baseBindingAdapter, View view, int position, Function1 predicate, int flag) {
        // Bit 8 of flag enables a -8 rightSpan (otherwise 0), and bit 16 replaces the caller's
        // predicate with ConstantLambda.ALWAYS_FALSE.
        int leftMargin = ViewVisibilityKt.toPx(-18).intValue();
        int rightMargin = (flag & 8) != 0 ? ViewVisibilityKt.toPx(Integer.valueOf(-8)).intValue() : 0;
        Function1 predicateLocal = (flag & 16) != 0 ? ConstantLambda.ALWAYS_FALSE : predicate;
        Intrinsics.checkNotNullParameter(baseBindingAdapter, "<this>");
        Intrinsics.checkNotNullParameter(predicateLocal, "hasTagPredicate");
        List items = baseBindingAdapter.items;
        // Rounds position down to the first position of its row: position 7 with spanCount 3 gives
        // 2 * 3 = 6, and the row positions start there.
        int position2 = (int) (((double) position) / ((double) baseBindingAdapter.getSpanCount())) * baseBindingAdapter.getSpanCount();
        List targetPositions = CollectionUtils.toList(RangeUtils.until(position2, baseBindingAdapter.getSpanCount() + (position2 * 1)));

        List positions = targetPositions.isEmpty() ? SegmentUtils.listOf(Integer.valueOf(position)) : CollectionUtils.toList((Iterable) targetPositions);
        return setItemMargins(view, items, positions, baseBindingAdapter.getSpanCount(), position, leftMargin, rightMargin, predicateLocal);
    }
}
