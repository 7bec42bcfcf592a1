package app.di2

import com.google.gson.reflect.TypeToken

/**
 * Declares no members; it differs from other TypeToken subclasses only by class and Boolean type.
 */
internal class PushEnabledSetting : TypeToken<Boolean>()
