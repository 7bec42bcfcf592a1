/*
 * Declares no members; it carries an AppQueue type argument to b_2.
 */
package app.di2

import Zb.b_2
import appconfig.model.AppQueue

internal class SortOrderSetting : b_2<AppQueue>()
