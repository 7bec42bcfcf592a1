package app.di2

import com.google.gson.reflect.TypeToken as b_2

/**
 * Declares no members; it carries a Boolean type argument to b_2 and nothing else.
 */
internal class AutoPlaySetting : b_2<Boolean>()
