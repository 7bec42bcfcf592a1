/*
 * Declares no members; it carries an EncryptedData type argument to b_2.
 */
package app.di2

import Zb.b_2
import crypto.EncryptedData

internal class ColorSchemeSetting : b_2<EncryptedData>()
