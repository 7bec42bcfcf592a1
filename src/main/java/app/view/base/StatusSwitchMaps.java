/*
 * Builds two ordinal-indexed tables, one for ApiStatus and one for ServiceStatus, mapping each
 * constant to a case number used when switching on it by integer. Both are filled once in the
 * static initializer, each array sized by its enum's values() so any ordinal is in bounds. A
 * NoSuchFieldError on one constant is caught and leaves that slot 0, which matches no numbered
 * case.
 */
package app.view.base;

import api.ApiStatus;

import app.nav.ServiceStatus;

public abstract class StatusSwitchMaps {
    /**
     * ApiStatus numbering runs 1 to 13 in the order listed, from INTERNET_DISCONNECTION to
     * SUCCESS, whatever the enum's declaration order.
     */
    public static final int[] $SwitchMap$api$ApiStatus;
    /**
     * Numbers ServiceStatus differently from ServiceStatusSwitchMap. SERVER_DOWN (ordinal 1) gets
     * 1 here but 2 there, and QUEUING (ordinal 3) gets 3 here but 1 there, so each table fits only
     * switches numbered against it.
     */
    public static final int[] $SwitchMap$nav$ServiceStatus;

    static {
        int[] apiStatusOrdinals = new int[ApiStatus.values().length];
        try {
            // The separate try blocks let the remaining constants be numbered even when one lookup
            // fails.
            apiStatusOrdinals[ApiStatus.INTERNET_DISCONNECTION.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            apiStatusOrdinals[ApiStatus.FORCE_UPDATE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            apiStatusOrdinals[ApiStatus.SERVER_MAINTENANCE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            apiStatusOrdinals[ApiStatus.SERVER_ERROR.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            apiStatusOrdinals[ApiStatus.TIMEOUT.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            apiStatusOrdinals[ApiStatus.UNKNOWN.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            apiStatusOrdinals[ApiStatus.MULTIPLE_DEVICE_LOGIN.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            apiStatusOrdinals[ApiStatus.AUTHENTICATION_FAILED.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            apiStatusOrdinals[ApiStatus.TOKEN_INVALID.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            apiStatusOrdinals[ApiStatus.TOKEN_BLACKLIST.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            apiStatusOrdinals[ApiStatus.TOKEN_MISSING.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            apiStatusOrdinals[ApiStatus.FAIL.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            apiStatusOrdinals[ApiStatus.SUCCESS.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$api$ApiStatus = apiStatusOrdinals;
        // Sized by the ServiceStatus count, five here, independently of the thirteen-entry
        // ApiStatus table above.
        int[] serviceStatusOrdinals = new int[ServiceStatus.values().length];
        try {
            serviceStatusOrdinals[ServiceStatus.SERVER_DOWN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            serviceStatusOrdinals[ServiceStatus.FORCE_UPDATE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            serviceStatusOrdinals[ServiceStatus.QUEUING.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            serviceStatusOrdinals[ServiceStatus.CLIX_SERVICE_DOWN.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            serviceStatusOrdinals[ServiceStatus.NORMAL.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$nav$ServiceStatus = serviceStatusOrdinals;
    }
}
