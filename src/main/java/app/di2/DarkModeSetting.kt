package app.di2

import com.google.gson.reflect.TypeToken

/**
 * Declares no members; it is one of several Boolean TypeToken subclasses told apart by class.
 */
internal class DarkModeSetting : TypeToken<Boolean>()
