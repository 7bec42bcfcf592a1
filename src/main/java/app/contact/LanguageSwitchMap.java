/*
 * Maps each Language constant's ordinal to a switch case number: TRADITIONAL_CHINESE to 1,
 * SIMPLIFIED_CHINESE to 2, ENGLISH to 3.
 */
package app.contact;

import language.Language;

public abstract class LanguageSwitchMap {
    public static final int[] $EnumSwitchMapping$0;
    static
    {
        int[] mapping = new int[Language.values().length];
        // A constant missing at runtime is skipped, and so is any unlisted one; their slots stay
        // 0.
        try {
            mapping[Language.TRADITIONAL_CHINESE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[Language.SIMPLIFIED_CHINESE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[Language.ENGLISH.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;

    }
}
