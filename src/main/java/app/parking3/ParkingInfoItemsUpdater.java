/*
 * Observer callback for the parking info screen with two roles chosen by kind. Kind 0 turns a list
 * of ParkingTab into IconTextItem rows, each titled from its tab, given an icon by its position
 * and wired to a ParkingInfoCallback that navigates by that same position, then hands the rows to
 * the fragment's MemberParkingAdapter. Any other kind takes an ApiError out of a SingleEvent and
 * passes it to checkAccess.
 */
package app.parking3;

import app.parking.ParkingTab;

import kotlin.Unit;

import app.lambda.CollectionSizes;
import app.lambda.ListFactory;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

import app.ui.adapters.MemberParkingAdapter;

import eventwrappers.SingleEvent;

import app.ads.state.IconTextItem;

import app.reflect.ReflectUtils;

import com.weldavik.app.view.parking.info.ParkingInfoFragment;

import api.ApiError;

import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class ParkingInfoItemsUpdater extends Lambda implements Function1 {
    public final int kind;
    public final ParkingInfoFragment fragment;

    public ParkingInfoItemsUpdater(int kind, ParkingInfoFragment fragment) {
        super(1);
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object b2) {
        if (this.kind != 0) {
            // Only a non-null result of take() reaches checkAccess.
            ApiError param = (ApiError) ((SingleEvent) b2).take();
            if (param != null) {
                fragment.checkAccess(param, true);
            }
        } else {
            List array = (List) b2;
            // The tab list must not be null; checkNotNull throws otherwise.
            Intrinsics.checkNotNull(array);
            Iterable entries = (Iterable) array;
            ArrayList copy = new ArrayList(CollectionSizes.collectionSize(entries));
            int klass = 0;
            Iterator item = entries.iterator();
            ParkingInfoFragment fragment = this.fragment;
            for (; item.hasNext(); ) {
                Object next = item.next();
                int nextIndex = klass + 1;
                // The counter goes negative only after wrapping past Integer.MAX_VALUE, and that
                // case throws instead of building a row.
                if (klass < 0) {
                    ListFactory.throwIndexOverflow();
                    throw null;
                }
                ParkingTab text2 = (ParkingTab) next;
                String localeName = ReflectUtils.currentLocaleName(text2.getTitle());
                int u = 2131230987;
                int image3 = 2131231014;
                int image2 = 2131230973;
                // Position 0 keeps the first icon constant, 1 takes the second and 2 the third;
                // positions 3 and up keep the first, so four tabs get first, second, third, first.
                if (klass != 0) {
                    if (klass != 1) {
                        if (klass == 2) {
                            u = image2;
                        }
                    } else {
                        u = image3;
                    }
                }
                // The callback gets the same position as the row, so tapping row 1 navigates to
                // the index-1 destination.
                ParkingInfoCallback callback = new ParkingInfoCallback(klass, fragment);
                copy.add(new IconTextItem(localeName, u, null, callback, 12));
                klass = nextIndex;
            }
            MemberParkingAdapter adapter = (MemberParkingAdapter) fragment.adapter.getValue();
            adapter.setItems((Collection) copy);
        }
        return Unit.INSTANCE;
    }
}
