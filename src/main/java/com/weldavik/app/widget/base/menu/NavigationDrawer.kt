package com.weldavik.app.widget.base.menu

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import appconfig.model.AppSocialMedia
import appstate.PreferencesStore
import blur.ContextBlurAlgorithm
import com.weldavik.app.R
import com.weldavik.app.databinding.ItemMenuHeaderBinding
import org.koin.core.component.KoinComponent
import org.koin.core.Koin
import drawer.DrawerSliderView
import extensions.ScreenMetrics
import com.tormera.ui_utils.extension.gone
import com.tormera.ui_utils.extension.visible
import holders.IconHolder
import app.di2.UserSession
import app.menu.FooterMenuItem
import app.menu.FooterMenuView
import app.menu.TextMenuItem
import model.BaseDrawerItem
import observables.EmptyObservable
import io.reactivex.rxjava3.core.Observable
import app.nav.ServiceStatus
import styles.ItemStyle
import support.AppKoin
import com.weldavik.app.widget.base.observable.clicks

/**
 * Drawer for the main menu. Its list, sticky header and footer are rebuilt on each updateMenu
 * call.
 */
class NavigationDrawer(context: Context, attrs: AttributeSet) :
    DrawerSliderView(context, attrs, 0), KoinComponent {
    private val appManager: PreferencesStore by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getKoin().get<PreferencesStore>() }
    private val footerItem by lazy { FooterMenuView() }

    /**
     * Identifiers are fixed per item and do not follow display order: whatsHot is 8 but is shown
     * first.
     */
    private val whatsHotItem: BaseDrawerItem by lazy { createMenuItem(8, R.drawable.ic_drawer_item_what_its_hot, R.string.whats_hot) }
    private val badgesItem: BaseDrawerItem by lazy { createMenuItem(0, R.drawable.ic_drawer_item_achievements, R.string.badges) }
    private val shoppingItem: BaseDrawerItem by lazy { createMenuItem(6, R.drawable.ic_drawer_item_shopping, R.string.menu_item_shopping) }
    private val diningItem: BaseDrawerItem by lazy { createMenuItem(1, R.drawable.ic_drawer_item_dining, R.string.menu_item_dining) }
    private val parkingItem: BaseDrawerItem by lazy { createMenuItem(3, R.drawable.ic_drawer_item_parking, R.string.menu_item_parking) }
    private val profileItem: BaseDrawerItem by lazy { createMenuItem(4, R.drawable.ic_drawer_item_profile, R.string.menu_item_profile) }
    private val settingsItem: BaseDrawerItem by lazy { createMenuItem(5, R.drawable.ic_drawer_item_settings, R.string.menu_item_settings) }
    private val walletItem: BaseDrawerItem by lazy { createMenuItem(7, R.drawable.ic_drawer_item_wallet, R.string.menu_wallet) }

    /**
     * Each item starts disabled and visible. The lazy properties keep one instance per item, so
     * updateMenu reuses the same objects.
     */
    private fun createMenuItem(identifier: Long, @DrawableRes drawableRes: Int, @StringRes titleRes: Int): TextMenuItem {
        val item = TextMenuItem()
        item.withIdentifier(identifier)
        item.icon(IconHolder(ContextCompat.getDrawable(context, drawableRes)))
        item.primaryText(titleRes)
        item.isEnabled = false
        item.isHidden = false
        return item
    }

    override fun getKoin(): Koin = AppKoin.instance()

    fun openDrawer() {
        drawerLayout?.openDrawer(Gravity.LEFT)
    }

    /**
     * When the footer has no button for media.key, an empty observable is returned so callers can
     * subscribe either way.
     */
    fun findMediaButton(media: AppSocialMedia): Observable<*> {
        val button = footerItem.itemsByView[media.key]
        return button?.clicks() ?: EmptyObservable.INSTANCE
    }

    fun closeDrawer() {
        drawerLayout?.closeDrawer(Gravity.LEFT)
    }

    /**
     * When logged out, the list leaves out the wallet and profile items.
     */
    fun updateMenu(loggedIn: Boolean) {
        if (loggedIn) {
            itemAdapter.set(
                itemAdapter.wrap(
                    listOf(
                        whatsHotItem,
                        badgesItem,
                        shoppingItem,
                        diningItem,
                        parkingItem,
                        walletItem,
                        profileItem,
                        settingsItem
                    )
                ), true
            )
        } else {
            itemAdapter.set(
                itemAdapter.wrap(
                    listOf(
                        whatsHotItem,
                        badgesItem,
                        shoppingItem,
                        diningItem,
                        parkingItem,
                        settingsItem
                    )
                ), true
            )
        }

        // The register button appears only when logged out and the service status is NORMAL.
        val showCreateAccountBtn = !loggedIn && (appManager as UserSession).serviceStatus == ServiceStatus.NORMAL

        val binding = ItemMenuHeaderBinding.inflate(LayoutInflater.from(context))
        val params = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.WRAP_CONTENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        )
        // Pins the image to the end edge and moves it down by the status bar height so the status
        // bar does not cover it.
        params.addRule(RelativeLayout.ALIGN_PARENT_END, 1)
        params.setMargins(0, ScreenMetrics.statusBarHeight(context), 0, 0)
        binding.imageView.layoutParams = params

        // Blurs what is drawn in contentLayout and keeps the blur updated while that content
        // changes.
        binding.blurView.setupWith(binding.contentLayout)
            .setBlurAlgorithm(ContextBlurAlgorithm(context, 2))
            .setBlurRadius(2.5f)
            .setBlurAutoUpdate(true)
            .setHasFixedTransformationMatrix(true)

        val closeBtn = binding.closeMenuButton
        val registerBtn = binding.registerButton

        if (showCreateAccountBtn) registerBtn.visible() else registerBtn.gone()
        setStickyHeaderView(binding.root)

        // footerItem must be in stickyDrawerItems before updateStickyFooter runs.
        stickyDrawerItems.add(footerItem)
        // rebuilds the sticky footer after adding the footer item
        updateStickyFooter()
        // Social items are added after the menu list is set, so they follow the menu entries.
        updateSocialMedia()

        closeBtn.clicks()
            .subscribe {
                closeDrawer()
            }

        // The register button only closes the drawer here.
        registerBtn.clicks().subscribe {
            closeDrawer()
        }
    }

    /**
     * Adds one footer item per social media entry, using keyHash as its identifier. Nothing is
     * added when the app data or its social media list is null.
     */
    private fun updateSocialMedia() {
        val adapter = itemAdapter
        (appManager as UserSession).getAppData()?.socialMedia?.map { social ->
            val identifier = social.keyHash
            val item = FooterMenuItem()
            val view = View.inflate(
                context,
                R.layout.item_social_footer,
                null
            )
            item.withView(view)
            item.withStyle(ItemStyle(0))
            item.withIdentifier(identifier)
            item.isEnabled = false
            item.isHidden = false
            adapter.add(item)
        }
    }
}
