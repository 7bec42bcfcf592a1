/*
 * Converts a settings JSON object into SettingsData using the given SpanCleaner; it may throw
 * JSONException.
 */
package settings;

import org.json.JSONException;
import org.json.JSONObject;

import time.SpanCleaner;

public interface SettingsParser {
    SettingsData parseSettings(SpanCleaner clock, JSONObject json) throws JSONException;
}
