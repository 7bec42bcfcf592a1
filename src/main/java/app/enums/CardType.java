/*
 * Lists card and wallet payment kinds. Each holds the code CardTypeParser matches against, and the
 * code can differ from the name: MASTERCARD is matched by "ECMC" and GOOGLE_PAY by "GOOGLE".
 */
package app.enums;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;

import app.ui2.ViewHelper;

public enum CardType {
    VISA("VISA"),
    MASTERCARD("ECMC"),
    GOOGLE_PAY("GOOGLE"),
    APPLE_PAY("APPLE"),
    CARD("CARD"),
    HOSTED("HOSTED"),
    OTHER("");

    private final String value;

    public static final CardTypeParser Companion = new CardTypeParser();
    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

    CardType(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

    /**
     * Only VISA, MASTERCARD, GOOGLE_PAY and APPLE_PAY look up a string resource through
     * ViewHelper. CARD, HOSTED and OTHER skip the lookup and get the final fallback value.
     */
    public final String getLocalizedName() {
        return this == VISA ? ViewHelper.getResourceUri(app.test.R.string.common_visa) : this == MASTERCARD ? ViewHelper.getResourceUri(app.test.R.string.common_mastercard) : this == GOOGLE_PAY ? ViewHelper.getResourceUri(app.test.R.string.welcome_google_pay) : this == APPLE_PAY ? ViewHelper.getResourceUri(app.test.R.string.welcome_apple_pay) : "";
    }
}
