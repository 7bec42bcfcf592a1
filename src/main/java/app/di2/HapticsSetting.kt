package app.di2

import com.google.gson.reflect.TypeToken

/**
 * Declares no members; only its class separates it from the other Boolean TypeToken subclasses.
 */
internal class HapticsSetting : TypeToken<Boolean>()
