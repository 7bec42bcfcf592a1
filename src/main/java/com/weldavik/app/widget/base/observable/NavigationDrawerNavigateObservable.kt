/*
 * Turns drawer item clicks into LPNavigation values. Each subscription creates a Listener that
 * puts a click callback on the drawer as soon as it is built, before it is handed to the observer
 * as its disposable. Disposing it clears that callback. Subscribers first receive NONE.
 */
package com.weldavik.app.widget.base.observable

import android.view.View
import com.jakewharton.rxbinding4.InitialValueObservable
import com.weldavik.app.model.enums.general.LPNavigation
import com.weldavik.app.widget.base.menu.NavigationDrawer
import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem
import io.reactivex.rxjava3.android.MainThreadDisposable
import io.reactivex.rxjava3.core.Observer

internal class NavigationDrawerNavigateObservable(
        val view: NavigationDrawer
) : InitialValueObservable<LPNavigation>() {

    override val initialValue: LPNavigation = LPNavigation.NONE

    override fun subscribeListener(observer: Observer<in LPNavigation>) {
        observer.onSubscribe(Listener(view, observer))
    }

    internal class Listener(private val view: NavigationDrawer,
                            private val observer: Observer<in LPNavigation>)
        : MainThreadDisposable() {

        init {
            // The item identifier is a Long, narrowed to Int before lookup. Items that map to NONE
            // are not emitted, so NONE reaches subscribers only as the initial value.
            view.onDrawerItemClickListener = { _: View?, item: IDrawerItem<*>, _: Int ->
                val navigation = LPNavigation.fromId(item.identifier.toInt())
                if (navigation != LPNavigation.NONE) {
                    if (!isDisposed) {
                        observer.onNext(navigation)
                    }
                }
                false
            }
        }

        override fun onDispose() {
            view.onDrawerItemClickListener = null
        }
    }
}
