package app.di2

import Zb.b_2

/**
 * Declares no members; only its class and Boolean type argument distinguish it.
 */
internal class SoundEnabledSetting : b_2<Boolean>()
