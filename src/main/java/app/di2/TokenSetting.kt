package app.di2

import com.google.gson.reflect.TypeToken

/**
 * Declares no members; it carries a String type argument to TypeToken and nothing else.
 */
internal class TokenSetting : TypeToken<String>()
