/*
 * Declares no members; only its class separates it from other String TypeTokens.
 */
package app.di2

import com.google.gson.reflect.TypeToken

internal class NicknameSetting : TypeToken<String>()
