/*
 * Checkout state holding a time string and a long duration; equality and hashing use both fields.
 */
package app.viewmodel;

import kotlin.jvm.internal.Intrinsics;

public final class ReadyToLeave implements CheckoutState {
    public final long duration;
    public final String time;

    /**
     * Arguments arrive as (time, duration), the reverse of the order toString prints.
     */
    public ReadyToLeave(String time, long duration) {
        this.duration = duration;
        this.time = time;
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        } else {
            if(other instanceof ReadyToLeave == false) {
                return false;
            } else {
                ReadyToLeave that = (ReadyToLeave) other;
                if(this.duration != that.duration) {
                    return false;
                } else {
                    // Intrinsics.areEqual also accepts null times on either side.
                    return Intrinsics.areEqual(this.time, that.time);
                }
            }
        }
    }

    @Override
    public final int hashCode() {
        // The hash is 31 * hash(duration) + time.hashCode(); for duration 5 that is 155 plus the
        // time's hash. time must be non-null here.
        int durationHash = Long.hashCode(this.duration);
        int result = durationHash * 31;
        return result + time.hashCode();
    }

    @Override
    public final String toString() {
        return "ReadyToLeave("+"duration="+this.duration+", "+"time="+this.time+')';
    }
}
