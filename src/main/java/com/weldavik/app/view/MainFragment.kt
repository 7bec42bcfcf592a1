package com.weldavik.app.view

import android.content.Context
import androidx.core.view.WindowInsetsControllerCompat
import com.jakewharton.rxbinding4.view.clicks
import com.weldavik.app.databinding.FragmentMainBinding
import app.nav.Screen
import app.view.base.BaseFragment
import livedata.refresh
import main.MainFragmentInterface
import rx.ItemSelectionObservable

/**
 * Shell holding the app bar, drawer and bottom bar. It forwards their events to the host activity
 * through callback and runs the activity's pending actions.
 */
open class MainFragment : BaseFragment<FragmentMainBinding>() {
    /**
     * call back to parent activity
     */
    var callback: MainFragmentInterface? = null

    final override fun setupViews() {
        val activity = requireActivity()
        val window = activity.window
        // Light status bar icons are turned off on this screen
        WindowInsetsControllerCompat(window, activity.window.decorView).isAppearanceLightStatusBars = false
        binding.run {
            appBar.isFullScreen = true

            appBar.leftObservable()
                .subscribe { navigationDrawer.open() }
            appBar.rightObservable()
                .subscribe { callback?.navigateTo(Screen.INBOX, true) }
            appBar.binding.rightSecondaryButton.clicks()
                .subscribe { callback?.showQrCodeDialog(false) {} }
            appBar.binding.logoImageView.clicks()
                .subscribe { callback?.navigateTo(Screen.HOME, true) }
            // Bottom bar selections pass isMenu false and drawer selections pass true.
            ItemSelectionObservable(bottomNavigationBar)
                .subscribe { callback?.navigateTo(it, false) }
            ItemSelectionObservable(navigationDrawer)
                .subscribe { callback?.navigateTo(it, true) }

            // One click stream per configured side menu entry
            viewModelNav().preferencesStore.menuConfig?.menuItems.orEmpty().map { item ->
                navigationDrawer.itemClicks(item)
                    .subscribe { callback?.handleDeepLink(item.link) }
            }
        }
    }

    final override fun observeViewModel() {
        baseActivity().viewModel.menuEvent.observe(viewLifecycleOwner) {
            binding.navigationDrawer.setMemberInfo(it)
        }
        // LiveData hands its latest value to a new observer, so an action queued before this view
        // existed still runs once the view is started. getContentIfNotHandled keeps the action
        // from running twice.
        baseActivity().viewModel.pendingAction.observe(viewLifecycleOwner) { event ->
            event?.getContentIfNotHandled()?.invoke()
        }
        baseActivity().viewModel.badgeCountState.observe(viewLifecycleOwner) {
            binding.appBar.setBadgeCount(it)
        }
        baseActivity().viewModel.userState.observe(viewLifecycleOwner) {
            binding.bottomNavigationBar.setBadgeCount(it)
        }
        baseActivity().viewModel.navigationToggle.observe(viewLifecycleOwner) {
            binding.navigationDrawer.toggle()
        }
        viewModelNav().visibilityState.observe(viewLifecycleOwner) { event ->
            event?.getContentIfNotHandled()?.let { binding.bottomNavigationBar.setBadgeVisible(it) }
        }
    }

    final override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must implement MainFragmentInterface, otherwise attaching fails with a
        // ClassCastException.
        callback = try {
            context as MainFragmentInterface
        } catch (e: ClassCastException) {
            throw ClassCastException("must be implement fragment callback")
        }
    }

    final override fun onVisible() {
        // A rejected locale is only logged, and the menu refresh below still runs.
        try {
            val locale = currentLocale()
            baseActivity().localeManager().setLocale(locale)
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }
        viewModelNav().menuEvent.refresh()
    }
}
