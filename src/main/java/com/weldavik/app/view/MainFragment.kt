/*
 * Builds the main screen's app bar, bottom navigation and drawer, and forwards their clicks to the
 * host activity through the MainFragmentInterface set in onAttach. onAfterViewsReady subscribes to
 * the activity's view model. Its pendingAction observer is what runs the actions MainActivity
 * queues, once each, and only while this view is alive. The drawer menu, unread dot and badge dot
 * follow view model state.
 */
package com.weldavik.app.view

import android.content.Context
import androidx.core.view.WindowInsetsControllerCompat
import com.jakewharton.rxbinding4.view.clicks
import com.weldavik.app.databinding.FragmentMainBinding
import com.weldavik.app.model.enums.general.LPNavigation
import app.view.base.BaseFragment
import com.weldavik.app.extension.notifyObserver
import com.weldavik.app.model.general.AppSocialMedia
import com.weldavik.app.dialog.WeChatQRCodeDialog
import com.weldavik.app.extension.localize
import com.tormera.app_utils.extension.openUrl
import com.weldavik.app.widget.base.observable.navigate
import extensions.leftClicks
import extensions.rightClicks
import main.MainFragmentInterface

open class MainFragment : BaseFragment<FragmentMainBinding>() {
    /**
     * call back to parent activity
     */
    var callback: MainFragmentInterface? = null

    /**
     * Social media entries that are null in appData are dropped by listOfNotNull, and a missing
     * appData gives no media buttons. WeChat shows a QR dialog with the localized link. Any other
     * link is first offered to handleDeepLink and is opened as an external URL only when that
     * returns false.
     */
    final override fun onViewsReady() {
        val activity = requireActivity()
        val window = activity.window
        // Light status bar icons are turned off on this screen
        WindowInsetsControllerCompat(window, activity.window.decorView).isAppearanceLightStatusBars = false
        binding.run {
            appBar.setFullScreen(true)

            appBar.leftClicks()
                .subscribe { navigationDrawer.openDrawer() }
            appBar.rightClicks()
                .subscribe { callback?.navigateTo(LPNavigation.INBOX, true) }
            // The member QR code; a guest has none and is offered to log in or register instead.
            appBar.binding.rightSecondaryButton.clicks()
                .subscribe { if (viewModelNav().isUserLoggedIn.value == true) callback?.showQrCodeDialog(false) {} else callback?.navigateTo(LPNavigation.REGISTER, true) }
            appBar.binding.logoImageView.clicks()
                .subscribe { callback?.navigateTo(LPNavigation.HOME, true) }
            // Bottom bar selections pass isMenu false and drawer selections pass true.
            // The bar's menu item names no screen (NONE): it opens the drawer.
            bottomNavigation.navigate()
                .subscribe { if (it == LPNavigation.NONE) navigationDrawer.openDrawer() else callback?.navigateTo(it, false) }
            navigationDrawer.navigate()
                .subscribe { callback?.navigateTo(it, true) }

            // One click stream per configured side menu entry
            baseActivity().appManager.appData?.run { listOfNotNull<AppSocialMedia>(facebook, instagram, wechat, weibo) }.orEmpty().map { item ->
                navigationDrawer.findMediaButton(item)
                    .subscribe { item.link.localize().let { if (item.key == "wechat") with(baseActivity().dialogManager()) { baseActivity().supportFragmentManager.displayDialog(WeChatQRCodeDialog(it), WeChatQRCodeDialog::class.java.simpleName) }
                        else if (callback?.handleDeepLink(it) == false) requireContext().openUrl(it) } }
            }
        }
    }

    final override fun onAfterViewsReady() {
        baseActivity().viewModel.isUserLoggedIn.observe(viewLifecycleOwner) {
            binding.navigationDrawer.updateMenu(it)
        }
        // LiveData hands its latest pending Event to a new observer, so an action queued before
        // this view existed runs as soon as observing starts. getContentIfNotHandled keeps it from
        // running twice.
        baseActivity().viewModel.pendingAction.observe(viewLifecycleOwner) { event ->
            event?.getContentIfNotHandled()?.invoke()
        }
        // peekContent reads without consuming, so each recreated view shows the current unread
        // state again.
        baseActivity().viewModel.hasUnreadNotification.observe(viewLifecycleOwner) {
            binding.appBar.hasUnreadNotification = it.peekContent()
        }
        baseActivity().viewModel.hasBadgesUpdate.observe(viewLifecycleOwner) {
            binding.bottomNavigation.setBadgeVisible(it.peekContent())
        }
        baseActivity().viewModel.navigationState.observe(viewLifecycleOwner) {
            binding.navigationDrawer.closeDrawer()
        }
        viewModelNav().visibilityState.observe(viewLifecycleOwner) { event ->
            event?.getContentIfNotHandled()?.let { binding.bottomNavigation.setBadgeVisible(it) }
        }
    }

    final override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that does not implement MainFragmentInterface fails here at attach, not later at
        // a click.
        callback = try {
            context as MainFragmentInterface
        } catch (e: ClassCastException) {
            throw ClassCastException("must be implement fragment callback")
        }
    }

    final override fun onVisible() {
        // If currentLocale throws IllegalArgumentException, the error is printed and localeManager
        // keeps its previous language.
        try {
            val locale = currentLocale()
            baseActivity().localeManager.language = locale
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }
        viewModelNav().isUserLoggedIn.notifyObserver()
    }
}
