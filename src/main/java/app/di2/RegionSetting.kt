package app.di2

import com.google.gson.reflect.TypeToken as b_2

/**
 * Declares no members; only its class separates it from the other String b_2 subclasses.
 */
internal class RegionSetting : b_2<String>()
