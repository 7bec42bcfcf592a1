/*
 * Names profile form fields, each paired with the string key returned by getValue, with NONE as a
 * catch-all entry. A ProfileFieldCompanion instance is exposed as Companion.
 */
package app.model.auth;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ProfileField {
    COUNTRY_CODE("area_code"),
    MOBILE_NUMBER("mobile"),
    FIRST_NAME("first_name"),
    LAST_NAME("last_name"),
    EMAIL("email"),
    PASSWORD("password"),
    CONFIRM_PASSWORD("confirm_password"),
    REFERRAL_CODE("referral_code"),
    REFERRAL_MOBILE("referral_mobile"),
    NONE("none");
    
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    public static final ProfileFieldCompanion Companion = new ProfileFieldCompanion();
    private final String value;

    private ProfileField(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }
}
