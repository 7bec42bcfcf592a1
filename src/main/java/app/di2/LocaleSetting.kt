/*
 * Declares no members; it carries a Locale type argument to TypeToken.
 */
package app.di2

import com.google.gson.reflect.TypeToken
import java.util.Locale

internal class LocaleSetting : TypeToken<Locale>()
