package app.di2

import com.google.gson.reflect.TypeToken as b_2

/**
 * Declares no members; only its class and Boolean type argument distinguish it.
 */
internal class SoundEnabledSetting : b_2<Boolean>()
