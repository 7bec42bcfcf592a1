/*
 * Declares no members; only its class separates it from other Boolean TypeTokens.
 */
package app.di2

import com.google.gson.reflect.TypeToken

internal class SoundEnabledSetting : TypeToken<Boolean>()
