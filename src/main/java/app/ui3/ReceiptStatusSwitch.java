/*
 * Builds two switch lookup tables at class load. ReceiptError maps RECEIPT_ALREADY_SUBMITTED to 1
 * and RECEIPT_ALREADY_USED to 2. ResourceStatus maps SUCCESS to 1 and ERROR to 2. Every other
 * constant keeps 0, the default case.
 */
package app.ui3;

import receipt.ReceiptError;

import status.ResourceStatus;

public abstract class ReceiptStatusSwitch {
    public static final int[] $SwitchMap$receipt$ReceiptError;
    public static final int[] $SwitchMap$status$ResourceStatus;

    // Maps enum ordinals to switch case indices.
    static {
        int[] ordinals = new int[ReceiptError.values().length];
        try {
            // Each assignment sits in its own try, so a constant missing at runtime only leaves
            // its slot at 0 and the rest of the table still fills.
            ordinals[ReceiptError.RECEIPT_ALREADY_SUBMITTED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ReceiptError.RECEIPT_ALREADY_USED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$receipt$ReceiptError = ordinals;
        // The second table is sized by ResourceStatus, not ReceiptError, since each array is
        // indexed by its own enum's ordinals.
        int[] statusOrdinals = new int[ResourceStatus.values().length];
        try {
            statusOrdinals[ResourceStatus.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            statusOrdinals[ResourceStatus.ERROR.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$status$ResourceStatus = statusOrdinals;
    }
}
