/*
 * Static integer tables that map each enum constant's ordinal to a 1-based case number, so a
 * switch can branch on a table entry instead of on the constant itself.
 */
package app.mycar.ui;

import com.weldavik.app.view.parking.mycar.MyCarStartDestination;

import status.RequestStatus;

// Ordinal lookup tables used by switch statements over these enums.
public abstract class MyCarSwitchMaps {
    public static final int[] $SwitchMap$com$weldavik$app$view$parking$mycar$MyCarStartDestination;
    public static final int[] $SwitchMap$status$RequestStatus;

    static {
        // Sized from values() so every ordinal has a slot; constants not listed below keep 0.
        int[] destinations = new int[MyCarStartDestination.values().length];
        // Each assignment is wrapped so that a constant absent from the enum at run time leaves
        // its slot at 0 instead of failing class initialization.
        try {
            destinations[MyCarStartDestination.LIST.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            destinations[MyCarStartDestination.DETAIL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            destinations[MyCarStartDestination.ADD.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            destinations[MyCarStartDestination.COUPONS.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$weldavik$app$view$parking$mycar$MyCarStartDestination = destinations;
        // The RequestStatus table numbers SUCCESS, REPEATED, FAILED, CANCELLED and LOADING from 1
        // to 5 in that order.
        int[] statuses = new int[RequestStatus.values().length];
        try {
            statuses[RequestStatus.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            statuses[RequestStatus.REPEATED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            statuses[RequestStatus.FAILED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            statuses[RequestStatus.CANCELLED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            statuses[RequestStatus.LOADING.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$status$RequestStatus = statuses;
    }
}
