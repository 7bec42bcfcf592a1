/*
 * Extension that wraps this bar in a new BottomNavigationBarNavigateObservable, whose subscribers
 * first receive HOME.
 */
package com.weldavik.app.widget.base.observable

import com.jakewharton.rxbinding4.InitialValueObservable
import com.weldavik.app.model.enums.general.LPNavigation
import com.weldavik.app.widget.base.navigation.BottomNavigationBar

fun BottomNavigationBar.navigate(): InitialValueObservable<LPNavigation> {
    return BottomNavigationBarNavigateObservable(this)
}
