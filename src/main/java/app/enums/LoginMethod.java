/*
 * Lists sign-in methods plus NONE. No string value is stored, so each method is known only by its
 * constant name.
 */
package app.enums;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;

import java.io.Serializable;

public enum LoginMethod implements Serializable {
    BIOMETRIC,
    FACEBOOK,
    WECHAT,
    APPLE,
    GOOGLE,
    MOBILE,
    NONE;

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

    LoginMethod() {
    }
}
