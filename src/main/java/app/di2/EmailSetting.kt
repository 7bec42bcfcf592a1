package app.di2

import Zb.b_2

/**
 * Declares no members; it shares the String type argument with several sibling classes.
 */
internal class EmailSetting : b_2<String>()
