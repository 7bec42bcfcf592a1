package app.di2

import com.google.gson.reflect.TypeToken as b_2

/**
 * Declares no members; only its class separates it from the other Boolean b_2 subclasses.
 */
internal class HapticsSetting : b_2<Boolean>()
