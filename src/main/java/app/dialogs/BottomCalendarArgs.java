/*
 * Holds the four navigation arguments of a bottom calendar dialog: a request key string and three
 * long dates. fromBundle is the entry point. It reads and checks each key from a Bundle, then
 * builds an immutable instance. equals, hashCode and toString compare, hash and print all four
 * fields in declaration order.
 */
package app.dialogs;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import app.flow.collect.TextBuilderUtils;

import kotlin.jvm.internal.Intrinsics;

public final class BottomCalendarArgs implements NavArgs {
    public final String requestKey;
    public final long minDate;
    public final long maxDate;
    public final long selectedDate;

    public BottomCalendarArgs(String requestKey, long minDate, long maxDate, long selectedDate) {
        this.requestKey = requestKey;
        this.minDate = minDate;
        this.maxDate = maxDate;
        this.selectedDate = selectedDate;
    }

    /**
     * Checks the keys in the order requestKey, minDate, maxDate, selectedDate and throws
     * IllegalArgumentException at the first one that is missing, so a bundle lacking two keys
     * reports only the earlier one.
     */
    public static final BottomCalendarArgs fromBundle(Bundle bundle) {
        if (!TextBuilderUtils.containsArgument(bundle, "bundle", BottomCalendarArgs.class, "requestKey")) {
            throw new IllegalArgumentException("Required argument \"requestKey\" is missing and does not have an android:defaultValue");
        }
        // The key may be present yet mapped to null, and that case is rejected separately from
        // absence, with its own message.
        String requestKey = bundle.getString("requestKey");
        if (requestKey == null) {
            throw new IllegalArgumentException("Argument \"requestKey\" is marked as non-null but was passed a null value.");
        }
        // Bundle.getLong returns 0 for an absent key, so without this check a missing date would
        // silently become 0.
        if (!bundle.containsKey("minDate")) {
            throw new IllegalArgumentException("Required argument \"minDate\" is missing and does not have an android:defaultValue");
        }
        long minDate = bundle.getLong("minDate");
        if (!bundle.containsKey("maxDate")) {
            throw new IllegalArgumentException("Required argument \"maxDate\" is missing and does not have an android:defaultValue");
        }
        long maxDate = bundle.getLong("maxDate");
        if (!bundle.containsKey("selectedDate")) {
            throw new IllegalArgumentException("Required argument \"selectedDate\" is missing and does not have an android:defaultValue");
        }
        long selectedDate = bundle.getLong("selectedDate");
        return new BottomCalendarArgs(requestKey, minDate, maxDate, selectedDate);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BottomCalendarArgs)) {
            return false;
        }
        BottomCalendarArgs bottomCalendarArgs = (BottomCalendarArgs) other;
        if (!Intrinsics.areEqual(this.requestKey, bottomCalendarArgs.requestKey)) {
            return false;
        }
        if (this.minDate != bottomCalendarArgs.minDate) {
            return false;
        }
        if (this.maxDate != bottomCalendarArgs.maxDate) {
            return false;
        }
        if (this.selectedDate == bottomCalendarArgs.selectedDate) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Uses the usual multiply-by-31 combination. For small non-negative longs, Long.hashCode
        // equals the value itself, so requestKey "k" (hash 107) with dates 1, 2 and 3 gives
        // ((107*31+1)*31+2)*31+3 = 3188663.
        return (((((this.requestKey.hashCode() * 31) + Long.hashCode(this.minDate)) * 31) + Long.hashCode(this.maxDate)) * 31) + Long.hashCode(this.selectedDate);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("BottomCalendarArgs(requestKey=");
        sb.append(this.requestKey);
        sb.append(", minDate=");
        sb.append(this.minDate);
        sb.append(", maxDate=");
        sb.append(this.maxDate);
        sb.append(", selectedDate=");
        // The builder, the last field and the closing parenthesis go to appendField, and its
        // result is the returned string.
        return TextBuilderUtils.appendField(sb, this.selectedDate, ")");
    }
}
