package app.di2

import com.google.gson.reflect.TypeToken as b_2

/**
 * Declares no members; its type argument is String, not a java.time zone type.
 */
internal class TimezoneSetting : b_2<String>()
