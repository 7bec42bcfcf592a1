/*
 * Declares one operation that turns an Android Context into a string label.
 */
package app.libraries;

import android.content.Context;

public interface ContextLabeler {
    String label(Context context);
}
