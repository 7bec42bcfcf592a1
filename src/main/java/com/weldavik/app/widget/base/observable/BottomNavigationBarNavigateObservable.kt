/*
 * Turns taps on the bottom navigation bar and its floating action button into a stream of
 * LPNavigation values. Each subscription builds one Listener. It is the observer's disposable and
 * the bar's item-selected listener, and it also subscribes to FAB clicks to emit RECEIPT. As an
 * InitialValueObservable, it sends HOME right after the listener is wired.
 */
package com.weldavik.app.widget.base.observable

import android.view.MenuItem
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.jakewharton.rxbinding4.InitialValueObservable
import com.jakewharton.rxbinding4.view.clicks
import com.weldavik.app.model.enums.general.LPNavigation
import com.weldavik.app.widget.base.navigation.BottomNavigationBar
import io.reactivex.rxjava3.android.MainThreadDisposable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable

internal class BottomNavigationBarNavigateObservable(
    private val view: BottomNavigationBar
) : InitialValueObservable<LPNavigation>() {

    /**
     * Each new subscriber gets this before any tap, so downstream code starts on the home screen.
     */
    override val initialValue : LPNavigation = LPNavigation.HOME

    override fun subscribeListener(observer: Observer<in LPNavigation>) {
        val listener = Listener(view, observer)
        observer.onSubscribe(listener)
        view.binding.bottomNavigation.setOnNavigationItemSelectedListener(listener)
    }

    internal class Listener(private val view: BottomNavigationBar,
                            private val observer: Observer<in LPNavigation>)
        : MainThreadDisposable(), BottomNavigationView.OnNavigationItemSelectedListener {

        private val fabClicks: Disposable

        init {
            fabClicks = view.binding.fab.clicks().subscribe {
                observer.onNext(LPNavigation.RECEIPT)
            }
        }

        /**
         * Undoes both hooks: the bar listener set in subscribeListener and the FAB subscription
         * started in init.
         */
        override fun onDispose() {
            view.binding.bottomNavigation.setOnNavigationItemSelectedListener(null)
            fabClicks.dispose()
        }

        override fun onNavigationItemSelected(item: MenuItem): Boolean {
            if (!isDisposed) {
                observer.onNext(LPNavigation.fromId(item.itemId))
            }
            // Returning false tells BottomNavigationView not to show the tapped item as selected,
            // so only the emitted value reports the choice.
            return false
        }
    }
}
