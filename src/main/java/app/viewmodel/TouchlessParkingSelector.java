/*
 * Function from a Parking to the extra column content of its first tab keyed "touchlessparking",
 * with a shared static instance.
 */
package app.viewmodel;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.parking.Parking;
import app.parking.ParkingTab;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.functions.Function1;

public final class TouchlessParkingSelector extends Lambda implements Function1 {
    public static final TouchlessParkingSelector instance = new TouchlessParkingSelector(1);

    // Returns the extra column content of the "touchlessparking" tab, or null when there is none.
    @Override
    public final Object invoke(Object value) {
        Parking parking = (Parking) value;
        List content = null;
        List tabs = parking.getTabs();
        // A null tab list, no matching tab, or a matching tab without content all give null.
        if(tabs != null) {
            Iterator iterator = ((Iterable)tabs).iterator();
            ParkingTab found = null;

            while(iterator.hasNext()) {
                ParkingTab tab = (ParkingTab)iterator.next();

                // areEqual is null-safe, so tabs with a null key are skipped; the first match wins
                // and ends the scan.
                if(Intrinsics.areEqual(tab.getKey(), "touchlessparking")) {
                    found = tab;
                    break;
                }
            }

            if(found != null) {
                content = found.getExtraColumnContent();
            }
        }

        return content;
    }

    public TouchlessParkingSelector(int arity) {
        super(arity);
    }
}
