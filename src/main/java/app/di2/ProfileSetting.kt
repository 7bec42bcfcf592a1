package app.di2

import com.google.gson.reflect.TypeToken
import app.enums.LoginMethod

/**
 * Declares no members; its only content is the LoginMethod type argument to TypeToken.
 */
internal class ProfileSetting : TypeToken<LoginMethod>()
