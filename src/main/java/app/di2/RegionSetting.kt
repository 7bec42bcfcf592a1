package app.di2

import com.google.gson.reflect.TypeToken

/**
 * Declares no members; only its class separates it from the other String TypeToken subclasses.
 */
internal class RegionSetting : TypeToken<String>()
