package app.di2

import com.google.gson.reflect.TypeToken as b_2

/**
 * Declares no members; it shares the String type argument with several sibling classes.
 */
internal class EmailSetting : b_2<String>()
