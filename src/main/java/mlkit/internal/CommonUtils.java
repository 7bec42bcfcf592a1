/*
 * Reads the app's version code as a string, logging the failure and falling back to an empty
 * string when the package cannot be found.
 */
package mlkit.internal;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

import log.TaggedLogger;

public abstract class CommonUtils {
    public static final TaggedLogger LOG = new TaggedLogger("CommonUtils");

    public static String getAppVersion(Context context) {
        try {
            return String.valueOf(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            TaggedLogger logger = LOG;
            String message = "Exception thrown when trying to get app version ".concat(String.valueOf(e));
            // Level 6 is Log.ERROR; when a prefix is set, it is prepended to the message.
            if (Log.isLoggable(logger.tag, 6)) {
                String prefix = logger.prefix;
                Log.e("CommonUtils", prefix != null ? prefix.concat(message) : message);
            }
            return "";
        }
    }
}
