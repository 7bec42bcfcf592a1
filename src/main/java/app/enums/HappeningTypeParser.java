/*
 * Compares a string exactly with each HappeningType's getValue() in declaration order. It returns
 * the first match, or NONE when no constant matches.
 */
package app.enums;

import kotlin.jvm.internal.Intrinsics;

import com.weldavik.app.model.enums.HappeningType;

public final class HappeningTypeParser {
    public static HappeningType parseHappeningType(String value) {
        HappeningType type = null;
        for (HappeningType happeningType : HappeningType.values()) {
            if (Intrinsics.areEqual(happeningType.getValue(), value)) {
                type = happeningType;
                break;
            }
        }
        return type == null ? HappeningType.NONE : type;
    }
}
