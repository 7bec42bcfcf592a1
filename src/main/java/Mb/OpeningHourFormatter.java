/*
 * Turns one store opening-hour entry into a single display line: "<day>: <closed text>" when the
 * entry is marked as a rest day, otherwise "<day>: <start> - <end>". StoreDetailBinder hands an
 * instance to joinToString, so each entry in a store's opening-hours list becomes one line of the
 * opening-hours text.
 */
package Mb;

import com.weldavik.app.R;
import com.weldavik.app.model.store.Store;
import com.weldavik.app.view.store.StoreDetailFragment;

import app.badge.ParcelUtils;
import app.dialog.DateFormats;
import app.reflect.ReflectUtils;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

import java.util.Date;

public final class OpeningHourFormatter extends Lambda implements Function1 {

    public final StoreDetailFragment fragment;

    public OpeningHourFormatter(StoreDetailFragment storeDetailFragment) {
        super(1);
        this.fragment = storeDetailFragment;
    }

    @Override // cf.Function1
    public final Object invoke(Object obj) {
        Store.StoreOpeningHour storeOpeningHour = (Store.StoreOpeningHour) obj;
        Intrinsics.checkNotNullParameter(storeOpeningHour, "it");
        String strCurrentLocaleName = ReflectUtils.currentLocaleName(storeOpeningHour.getDayOfWeek());
        Date startTime = storeOpeningHour.getStartTime();
        // A missing time makes the ternary yield null, and String.valueOf then returns the text
        // "null". An entry with a start time but no end time therefore reads "<day>: <start> -
        // null" instead of failing.
        String strValueOf = String.valueOf(startTime != null ? DateFormats.formatHourMinute(startTime) : null);
        Date endTime = storeOpeningHour.getEndTime();
        String strValueOf2 = String.valueOf(endTime != null ? DateFormats.formatHourMinute(endTime) : null);
        Integer isRest = storeOpeningHour.getIsRest();
        // Only an isRest value of exactly 1 selects the closed text. Null or any other number
        // falls through to the time range.
        return (isRest != null && isRest.intValue() == 1) ? ParcelUtils.concat(strCurrentLocaleName, ": ", this.fragment.formatString(R.string.closed, new Object[0])) : strCurrentLocaleName + ": " + strValueOf + " - " + strValueOf2;
    }
}
