/*
 * Three report strictness levels, each with a lowercase description string and a cached list of
 * entries.
 */
package signatures;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ReportLevel {
    IGNORE("ignore"),
    WARN("warn"),
    STRICT("strict");
    
    public static final ModeCompanion Companion = new ModeCompanion();
    /**
     * Built once from values() at class initialisation, in declaration order.
     */
    private static final EnumEntries<ReportLevel> entries = EnumEntriesKt.enumEntries(values());
    private final String description;

    ReportLevel(String description) {
        this.description = description;
    }
}
