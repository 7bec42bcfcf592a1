package app.di2

import com.google.gson.reflect.TypeToken as b_2

/**
 * Declares no members; it differs from other b_2 subclasses only by class and Boolean type.
 */
internal class PushEnabledSetting : b_2<Boolean>()
