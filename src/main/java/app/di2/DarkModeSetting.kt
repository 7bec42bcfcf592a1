package app.di2

import com.google.gson.reflect.TypeToken as b_2

/**
 * Declares no members; it is one of several Boolean b_2 subclasses told apart by class.
 */
internal class DarkModeSetting : b_2<Boolean>()
