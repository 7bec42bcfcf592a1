/*
 * Builds a table indexed by ServiceStatus ordinal that gives each status a case number from 1 to
 * 5. The array is sized from values(), so every ordinal fits, and an unset slot reads 0. Example:
 * QUEUING is declared fourth, ordinal 3, so slot 3 holds 1.
 */
package app.view.base;

import app.nav.ServiceStatus;

public abstract class ServiceStatusSwitchMap {
    public static final int[] $SwitchMap$nav$ServiceStatus;

    static {
        int[] serviceStatusOrdinals = new int[ServiceStatus.values().length];
        try {
            // Each store sits in its own try, so a constant missing at runtime skips only its own
            // slot.
            serviceStatusOrdinals[ServiceStatus.QUEUING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            serviceStatusOrdinals[ServiceStatus.SERVER_DOWN.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            serviceStatusOrdinals[ServiceStatus.FORCE_UPDATE.ordinal()] = 3;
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
