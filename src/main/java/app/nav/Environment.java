/*
 * Four constants, each holding a lowercase string that getValue returns; for example PROD gives
 * "prod".
 */
package app.nav;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum Environment {
    PROD("prod"),
    UAT("uat"),
    QA("qa"),
    DEV("dev");

    private static final EnumEntries<Environment> entries = EnumEntriesKt.enumEntries(values());

    /**
     * Set once in the constructor and never reassigned.
     */
    private final String value;

    Environment(String value) {
        this.value = value;
    }

    public final String getValue() {
        return value;
    }
    public static final EnvironmentCompanion Companion = new EnvironmentCompanion();
}
