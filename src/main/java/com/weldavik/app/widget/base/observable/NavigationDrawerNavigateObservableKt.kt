/*
 * Extension that returns a NavigationDrawerNavigateObservable for this drawer, whose subscribers
 * first receive NONE.
 */
package com.weldavik.app.widget.base.observable

import com.jakewharton.rxbinding4.InitialValueObservable
import com.weldavik.app.model.enums.general.LPNavigation
import com.weldavik.app.widget.base.menu.NavigationDrawer

fun NavigationDrawer.navigate(): InitialValueObservable<LPNavigation> {
    return NavigationDrawerNavigateObservable(this)
}
