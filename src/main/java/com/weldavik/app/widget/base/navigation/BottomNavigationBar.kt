/*
 * Hosts the app's bottom navigation view and keeps the menu item's title in step with locale
 * changes through a ResourceProvider subscription. The subscription is disposed on detach and
 * renewed on re-attach. A layout listener shows or hides the menu icon and sets its padding
 * depending on whether the bar is shifted horizontally.
 */
package com.weldavik.app.widget.base.navigation

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.weldavik.app.R
import com.weldavik.app.databinding.BottomNavigationViewBinding
import org.koin.core.component.KoinComponent
import org.koin.core.Koin
import com.tormera.ui_utils.extension.gone
import com.tormera.ui_utils.extension.visible
import localization.ResourceProvider
import io.reactivex.rxjava3.disposables.Disposable
import org.koin.core.context.GlobalContext

class BottomNavigationBar(context: Context, attrs: AttributeSet) :
    CoordinatorLayout(
        context, attrs, 0
    ), KoinComponent {

    val binding: BottomNavigationViewBinding =
        BottomNavigationViewBinding.inflate(LayoutInflater.from(context), this, true)

    private val localeManager: ResourceProvider by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getKoin().get<ResourceProvider>() }

    private var localeDisposable: Disposable? = null

    override fun getKoin(): Koin = GlobalContext.get()

    /** Shows or hides the badge on the bottom bar's badges item. */
    fun setBadgeVisible(visible: Boolean) {
        binding.bottomNavigation.getOrCreateBadge(R.id.navigation_badges).isVisible = visible
    }

    init {
        // Makes group 0 non-checkable, so a tap never leaves an item highlighted.
        binding.bottomNavigation.menu.setGroupCheckable(0, false, true)
        subscribeToLocale()

        viewTreeObserver.addOnGlobalLayoutListener {
            val menuView = findViewById<View>(R.id.navigation_menu)
            val menuItemActionView = findViewById<View>(R.id.menu_icon)
            // Runs on every layout pass. When the bar is shifted right, the menu icon shows and
            // gets 2px of bottom padding; otherwise the icon hides and gets 2px of top padding.
            if (translationX > 0.0f) {
                menuView.setPadding(0, 0, 0, 2)
                menuItemActionView.visible()
            } else {
                menuView.setPadding(0, 2, 0, 0)
                menuItemActionView.gone()
            }
        }
    }

    private fun subscribeToLocale() {
        // If the provider returns no observable, localeDisposable stays null, so the title is
        // never refreshed and onAttachedToWindow never resubscribes.
        localeDisposable = localeManager.getLocaleObservers()?.subscribe {
            binding.bottomNavigation.menu.findItem(R.id.navigation_menu).title = context.getString(R.string.menu)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // On first attach the subscription made in init is still live, so this only resubscribes
        // after a detach has disposed it.
        if (localeDisposable?.isDisposed == true) subscribeToLocale()
    }

    override fun onDetachedFromWindow() {
        localeDisposable?.dispose()
        super.onDetachedFromWindow()
    }
}
