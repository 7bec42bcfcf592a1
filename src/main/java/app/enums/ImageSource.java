/*
 * Lists where an image comes from. GALLERY is keyed by "upload" rather than its name, while CAMERA
 * and NONE carry their lowercase names, so lookups should use getValue().
 */
package app.enums;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;

public enum ImageSource {
    CAMERA("camera"),
    GALLERY("upload"),
    NONE("none");

    private final String value;

    public static final ImageSourceCompanion Companion = new ImageSourceCompanion();
    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

    ImageSource(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }
}
