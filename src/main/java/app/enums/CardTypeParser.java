/*
 * Compares a code exactly with each CardType value in declaration order. It returns the first
 * match, or OTHER when none matches; for example, "ECMC" gives MASTERCARD.
 */
package app.enums;

import kotlin.jvm.internal.Intrinsics;

public final class CardTypeParser {
    public static CardType parseCardType(String str) {
        CardType type = null;
        for (CardType cardType : CardType.values()) {
            if (Intrinsics.areEqual(cardType.getValue(), str)) {
                type = cardType;
                break;
            }
        }
        return type == null ? CardType.OTHER : type;
    }
}
