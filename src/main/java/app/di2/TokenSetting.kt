package app.di2

import com.google.gson.reflect.TypeToken as b_2

/**
 * Declares no members; it carries a String type argument to b_2 and nothing else.
 */
internal class TokenSetting : b_2<String>()
