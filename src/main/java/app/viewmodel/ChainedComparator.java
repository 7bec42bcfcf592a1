/*
 * A Comparator over Car objects that wraps another comparator, with the mode fixed at construction
 * choosing how that comparator is applied.
 */
package app.viewmodel;

import app.parking.Car;
import app.parking.ParkingDetail;
import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;
import java.util.Date;

// Mode 0 compares cars by drive-in time; any other mode breaks ties by registration plate.
public final class ChainedComparator implements Comparator {

    public final int mode;
    /**
     * In mode 0 it receives the two drive-in Date values; in other modes it receives the Car
     * objects themselves.
     */
    public final Comparator delegate;

    public ChainedComparator(Comparator comparator, int i) {
        mode = i;
        delegate = comparator;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (mode) {
            case 0:
                Comparator comparator = delegate;
                ParkingDetail parkingInfo = ((Car) obj).getParkingInfo();
                Date date = null;
                // A car without parking info contributes null here, so in mode 0 the delegate must
                // accept null dates.
                Date driveInTime = parkingInfo != null ? parkingInfo.getDriveInTime() : null;
                ParkingDetail parkingInfo2 = ((Car) obj2).getParkingInfo();
                if (parkingInfo2 != null) {
                    date = parkingInfo2.getDriveInTime();
                }
                return comparator.compare(driveInTime, date);
            default:
                int compare = delegate.compare(obj, obj2);
                if (compare == 0) {
                    // compareValues puts a null plate before any non-null one; for plates AB1 and
                    // AB2 it returns a negative number, so the first car sorts ahead.
                    return ComparisonsKt.compareValues(((Car) obj).getRegistrationPlate(), ((Car) obj2).getRegistrationPlate());
                }
                return compare;
        }
    }
}
