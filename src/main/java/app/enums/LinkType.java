/*
 * Lists where a link can lead: the profile, a full-page or in-app web view, or a deep link, plus
 * UNKNOWN. Each is keyed by a snake_case string such as "web_inapp".
 */
package app.enums;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;

public enum LinkType {
    PROFILE("profile"),
    WEB_FULL_PAGE("web_fullpage"),
    WEB_IN_APP("web_inapp"),
    DEEPLINK("deeplink"),
    UNKNOWN("unknown");

    private final String value;

    public static final LinkTypeCompanion Companion = new LinkTypeCompanion();
    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

    LinkType(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }
}
