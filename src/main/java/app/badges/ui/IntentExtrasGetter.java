/*
 * A zero-argument Kotlin function object that reads the held activity's intent and returns its
 * extras Bundle, throwing IllegalStateException with a message naming the activity when the intent
 * or its extras are null.
 */
package app.badges.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public final class IntentExtrasGetter extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    /**
     * Every value of this field, listed in the switch or not, falls through to the same default
     * branch, so it does not change the result.
     */
    public final int variant;
    public final Activity activity;

    public IntentExtrasGetter(Activity activity, int variant) {
        // Passes arity zero to the Lambda base, matching Function0's no-argument invoke.
        super(0);
        this.variant = variant;
        this.activity = activity;
    }

    /** Returns the activity's intent extras, failing if the intent or its extras are missing. */
    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
            case 17:
            case 18:
            case 19:
            case 20:
            default:
                Activity activity = this.activity;
                Intent intent = activity.getIntent();
                Bundle extras;
                if (intent != null) {
                    extras = intent.getExtras();
                    // Here the intent is present but getExtras returned null, so the message names
                    // both the activity and the intent.
                    if (extras == null) {
                        String message = new StringBuilder().insert(0, "Activity ").append(activity).append(" has null extras in ").append(intent).toString();
                        throw new IllegalStateException(message);
                    }
                } else {
                    // A null intent leaves extras null so the check below throws the null-Intent
                    // message.
                    extras = null;
                }
                if (extras == null) {
                    throw new IllegalStateException(new StringBuilder().insert(0, "Activity ").append(activity).append(" has a null Intent").toString());
                }
                return extras;
        }
    }
}
