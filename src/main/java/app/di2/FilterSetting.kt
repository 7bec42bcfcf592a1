/*
 * Declares no members; it carries an AppData type argument to b_2.
 */
package app.di2

import Zb.b_2
import appconfig.model.AppData

internal class FilterSetting : b_2<AppData>()
