package app.di2

import com.google.gson.reflect.TypeToken as b_2
import app.enums.LoginMethod

/**
 * Declares no members; its only content is the LoginMethod type argument to b_2.
 */
internal class ProfileSetting : b_2<LoginMethod>()
