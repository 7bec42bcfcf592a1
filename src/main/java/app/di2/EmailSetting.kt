/*
 * Declares no members; it carries a String type argument to TypeToken.
 */
package app.di2

import com.google.gson.reflect.TypeToken

internal class EmailSetting : TypeToken<String>()
