package app.di2

import com.google.gson.reflect.TypeToken as b_2
import java.util.Locale

/**
 * Declares no members; its type argument is java.util.Locale, not a language-tag String.
 */
internal class LocaleSetting : b_2<Locale>()
