package app.di2

import com.google.gson.reflect.TypeToken as b_2

/**
 * Declares no members; only its class and String type argument set it apart.
 */
internal class NicknameSetting : b_2<String>()
