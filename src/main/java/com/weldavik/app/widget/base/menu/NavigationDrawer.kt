/*
 * Builds a left-side navigation drawer on top of the MaterialDrawer slider. updateMenu fills the
 * item adapter with the primary items for the current login state, builds a blurred sticky header
 * with close and register buttons, and adds the social-media footer entries. The menu items and
 * the footer are each created once, lazily, and reused on every updateMenu call. Social data and
 * the app mode come from the app manager through Koin, so Koin must be started before updateMenu
 * first runs.
 */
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
import com.weldavik.app.model.general.AppSocialMedia
import com.weldavik.app.model.enums.general.LPNavigation
import com.weldavik.app.application.base.IAppManager
import eightbitlab.com.blurview.RenderScriptBlur
import com.weldavik.app.R
import com.weldavik.app.databinding.ItemMenuHeaderBinding
import org.koin.core.component.KoinComponent
import org.koin.core.Koin
import com.mikepenz.materialdrawer.widget.MaterialDrawerSliderView
import com.tormera.app_utils.extension.statusBarHeight
import com.tormera.ui_utils.extension.gone
import com.tormera.ui_utils.extension.visible
import com.mikepenz.materialdrawer.holder.ImageHolder
import com.mikepenz.materialdrawer.model.interfaces.withIdentifier
import com.mikepenz.materialdrawer.util.addStickyDrawerItems
import com.mikepenz.materialdrawer.model.ContainerDrawerItem
import com.weldavik.app.widget.base.menu.FooterItem.Companion.facebookClicks
import com.weldavik.app.widget.base.menu.FooterItem.Companion.instagramClicks
import com.weldavik.app.widget.base.menu.FooterItem.Companion.wechatClicks
import com.weldavik.app.widget.base.menu.FooterItem.Companion.weiboClicks
import com.weldavik.app.widget.base.menu.PrimaryItem
import io.reactivex.rxjava3.core.Observable
import com.weldavik.app.model.enums.general.LPAppMode
import com.mikepenz.materialdrawer.model.ContainerDrawerItem.Position
import org.koin.core.context.GlobalContext
import com.weldavik.app.widget.base.observable.clicks

class NavigationDrawer(context: Context, attrs: AttributeSet) :
    MaterialDrawerSliderView(context, attrs, 0), KoinComponent {
    /**
     * Resolved on first access, which happens in updateMenu or updateSocialMedia; the synchronized
     * lazy makes concurrent first reads share one instance.
     */
    private val appManager: IAppManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getKoin().get<IAppManager>() }
    /**
     * A single FooterItem is shared: the sticky footer added in updateMenu and the click streams
     * returned by findMediaButton both come from this instance.
     */
    private val footerItem by lazy { FooterItem(context) }

    /**
     * Identifiers are the LPNavigation ids that a drawer tap maps back to, not the display order.
     */
    private val whatsHotItem: PrimaryItem by lazy { createMenuItem(LPNavigation.HAPPENINGS.identifier.toLong(), R.drawable.ic_drawer_item_what_its_hot, R.string.whats_hot) }
    private val badgesItem: PrimaryItem by lazy { createMenuItem(LPNavigation.BADGES.identifier.toLong(), R.drawable.ic_drawer_item_achievements, R.string.badges) }
    private val shoppingItem: PrimaryItem by lazy { createMenuItem(LPNavigation.SHOPPING.identifier.toLong(), R.drawable.ic_drawer_item_shopping, R.string.menu_item_shopping) }
    private val diningItem: PrimaryItem by lazy { createMenuItem(LPNavigation.DINING.identifier.toLong(), R.drawable.ic_drawer_item_dining, R.string.menu_item_dining) }
    private val parkingItem: PrimaryItem by lazy { createMenuItem(LPNavigation.PARKING.identifier.toLong(), R.drawable.ic_drawer_item_parking, R.string.menu_item_parking) }
    private val profileItem: PrimaryItem by lazy { createMenuItem(LPNavigation.PROFILE.identifier.toLong(), R.drawable.ic_drawer_item_profile, R.string.menu_item_profile) }
    private val settingsItem: PrimaryItem by lazy { createMenuItem(LPNavigation.SETTINGS.identifier.toLong(), R.drawable.ic_drawer_item_settings, R.string.menu_item_settings) }
    private val walletItem: PrimaryItem by lazy { createMenuItem(LPNavigation.WALLET.identifier.toLong(), R.drawable.ic_drawer_item_wallet, R.string.menu_wallet) }

    /**
     * Each item opens a screen and stays unselected. The lazy properties keep one instance per item, so
     * updateMenu reuses the same objects.
     */
    private fun createMenuItem(identifier: Long, @DrawableRes drawableRes: Int, @StringRes titleRes: Int): PrimaryItem {
        val item = PrimaryItem()
        item.withIdentifier(identifier)
        item.icon = ImageHolder(ContextCompat.getDrawable(context, drawableRes))
        item.textId = titleRes
        item.isSelectable = false
        return item
    }

    /**
     * Looks dependencies up in the global Koin context, so the first appManager access throws if
     * Koin was never started.
     */
    override fun getKoin(): Koin = GlobalContext.get()

    fun openDrawer() {
        // Does nothing when the slider is not inside a DrawerLayout, because drawerLayout is null
        // then; closeDrawer uses the same guard.
        drawerLayout?.openDrawer(Gravity.LEFT)
    }

    fun findMediaButton(media: AppSocialMedia): Observable<*> {
        // Maps the social entry's key to the matching footer button's clicks. An unknown key gets
        // an empty Observable that completes without emitting.
        return when (media.key) {
            "facebook" -> footerItem.facebookClicks()
            "instagram" -> footerItem.instagramClicks()
            "wechat" -> footerItem.wechatClicks()
            "weibo" -> footerItem.weiboClicks()
            else -> Observable.empty<Unit>()
        }
    }

    fun closeDrawer() {
        drawerLayout?.closeDrawer(Gravity.LEFT)
    }

    fun updateMenu(loggedIn: Boolean) {
        if (loggedIn) {
            // Logged-in users get eight items, with wallet and profile placed before settings;
            // logged-out users get six. In both cases intercept runs the adapter's interceptor
            // over the list, then set replaces the current items.
            itemAdapter.set(
                itemAdapter.intercept(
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
                )
            )
        } else {
            itemAdapter.set(
                itemAdapter.intercept(
                    listOf(
                        whatsHotItem,
                        badgesItem,
                        shoppingItem,
                        diningItem,
                        parkingItem,
                        settingsItem
                    )
                )
            )
        }

        // For example, loggedIn=false in NORMAL mode gives true; loggedIn=true gives false
        // whatever the mode.
        val showCreateAccountBtn = !loggedIn && appManager.appMode == LPAppMode.NORMAL

        // A new header is inflated on every call, so the register button's visibility and the
        // click subscriptions belong to the header that is currently installed.
        val binding = ItemMenuHeaderBinding.inflate(LayoutInflater.from(context))
        val params = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.WRAP_CONTENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        )
        // Pins the image to the parent's end edge and pushes it down by the status bar height.
        params.addRule(RelativeLayout.ALIGN_PARENT_END, 1)
        params.setMargins(0, context.statusBarHeight(), 0, 0)
        binding.image.layoutParams = params

        // Blurs whatever contentLayout draws at radius 2.5 and redraws automatically as that
        // content changes.
        binding.blurView.setupWith(binding.contentLayout)
            .setBlurAlgorithm(RenderScriptBlur(context))
            .setBlurRadius(2.5f)
            .setBlurAutoUpdate(true)
            .setHasFixedTransformationMatrix(true)

        val closeBtn = binding.button
        val registerBtn = binding.signInButton

        if (showCreateAccountBtn) registerBtn.visible() else registerBtn.gone()
        // Setting the sticky header replaces the one built by the previous call, along with its
        // buttons.
        stickyHeaderView = binding.root

        // footerItem must be in stickyDrawerItems before updateStickyFooter runs.
        // rebuilds the sticky footer after adding the footer item
        if (footerItem !in stickyDrawerItems) addStickyDrawerItems(footerItem)
        // Runs after the menu items are set, so the social entries go after the primary items in
        // the adapter.
        updateSocialMedia()

        closeBtn.clicks()
            .subscribe {
                closeDrawer()
            }

        // The register button closes the drawer and opens registration as the drawer's REGISTER item.
        registerBtn.clicks().subscribe {
            closeDrawer()
            // Passes a throwaway item carrying the REGISTER id, with position -1 because that item
            // is not in the adapter. The drawer's click listener then handles it like a menu tap.
            onDrawerItemClickListener?.invoke(registerBtn, PrimaryItem().withIdentifier(LPNavigation.REGISTER.identifier.toLong()), -1)
        }
    }

    private fun updateSocialMedia() {
        // Each non-null social entry in the app data becomes one container item that holds an
        // item_social_footer view at the top position. A null appData adds nothing.
        val adapter = itemAdapter
        listOfNotNull(appManager.appData?.facebook, appManager.appData?.instagram, appManager.appData?.wechat, appManager.appData?.weibo).map { social ->
            val identifier = social.key.hashCode().toLong()
            val item = ContainerDrawerItem()
            val view = View.inflate(
                context,
                R.layout.item_social_footer,
                null
            )
            item.withView(view)
            item.withViewPosition(Position.TOP)
            item.withIdentifier(identifier)
            // Disabled so the entry is not handled as a tappable menu item.
            item.isEnabled = false
            adapter.add(item)
        }
    }
}
