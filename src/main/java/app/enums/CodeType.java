/*
 * Lists the kinds of code: QR codes, barcodes and promotion codes, plus OTHER. Each holds a string
 * identical to its constant name.
 */
package app.enums;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;

public enum CodeType {
    QR_CODE("QR_CODE"),
    BARCODE("BARCODE"),
    PROMOTE_CODE("PROMOTE_CODE"),
    OTHER("OTHER");

    private final String value;

    public static final CodeTypeCompanion Companion = new CodeTypeCompanion();
    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

    CodeType(String value) {
        this.value = value;
    }
}
