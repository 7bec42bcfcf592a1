package com.weldavik.app.view.inbox

import app.view.base.BaseFragment
import com.google.android.material.tabs.TabLayoutMediator
import com.weldavik.app.databinding.FragmentInboxBinding
import deleteactions.DeleteClickAction
import app.lifecycle.observer.SingleUseValue
import fragmentsupport.FooterLayoutListener
import extensions.actionClicks
import extensions.backClicks
import com.tormera.ui_utils.extension.gone
import app.viewmodel.ProfileViewModel
import app.inbox.InboxActionObserver
import app.inbox.InboxButtonObserver
import inboxsupport.InboxLayoutListener
import app.inbox.InboxLoadingObserver
import inboxsupport.InboxSelectionObserver
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import pager.TabPagerAdapter
import pagerobservables.PageSelectionObservable
import rxdefaults.RxDefaults
import observers.ErrorHandlingConsumer
import com.weldavik.app.widget.base.observable.clicks
import tabstrategies.InboxTabConfigurator

class InboxFragment : BaseFragment<FragmentInboxBinding>() {
    val inboxViewModel: ProfileViewModel by activityViewModel()

    /**
     * postValue applies on a later main-thread pass, so the read below still returns the state
     * from before this reset. A null value counts as false.
     */
    override fun isQueueScreen(): Boolean {
        inboxViewModel.selectionMode.postValue(SingleUseValue(false))
        val v = inboxViewModel.selectionMode.value
        return v != null && v.value
    }

    override fun onAfterViewsReady() {
        inboxViewModel.selectionMode.observe(viewLifecycleOwner, InboxLoadingObserver(this, 0))
        inboxViewModel.footerState.observe(viewLifecycleOwner, InboxLoadingObserver(this, 1))
        inboxViewModel.scrollOffset.observe(viewLifecycleOwner, InboxLoadingObserver(this, 2))
        inboxViewModel.primaryLabel.observe(viewLifecycleOwner, InboxLoadingObserver(this, 3))
        inboxViewModel.secondaryLabel.observe(viewLifecycleOwner, InboxLoadingObserver(this, 4))
        inboxViewModel.openPersonalInbox.observe(viewLifecycleOwner, InboxLoadingObserver(this, 5))
        inboxViewModel.openPromotionalInbox.observe(viewLifecycleOwner, InboxLoadingObserver(this, 6))
        inboxViewModel.queueDeeplink.observe(viewLifecycleOwner, InboxLoadingObserver(this, 7))
    }

    override fun onViewsReady() {
        val binding = binding
        // The listener gets this binding instance, read once into the local above.
        binding.contentContainer.addStateListener(InboxLayoutListener(binding, this))

        val errorHandler = RxDefaults.ON_ERROR_MISSING
        binding.appBar.backClicks()
            .subscribe(ErrorHandlingConsumer(InboxActionObserver(this, 0), errorHandler))
        binding.appBar.actionClicks()
            .subscribe(ErrorHandlingConsumer(InboxSelectionObserver(this, 0), errorHandler))
        binding.cancelButton.clicks()
            .subscribe(ErrorHandlingConsumer(InboxButtonObserver(this, 1), errorHandler))
        binding.selectAllButton.clicks()
            .subscribe(ErrorHandlingConsumer(InboxActionObserver(this, 1), errorHandler))
        binding.deselectAllButton.clicks()
            .subscribe(ErrorHandlingConsumer(InboxSelectionObserver(this, 1), errorHandler))
        binding.markAsReadButton.clicks()
            .subscribe(ErrorHandlingConsumer(InboxButtonObserver(this, 2), errorHandler))
        binding.markAsUnreadButton.clicks()
            .subscribe(ErrorHandlingConsumer(InboxActionObserver(this, 2), errorHandler))
        binding.deleteButton.clicks()
            .subscribe(ErrorHandlingConsumer(DeleteClickAction(this, 8, binding), errorHandler))

        val footerLayout = binding.footerLayout
        footerLayout.viewTreeObserver.addOnGlobalLayoutListener(FooterLayoutListener(footerLayout, 1))

        // The promotional list is always the first tab.
        val pagerAdapter = TabPagerAdapter(this).also {
            it.addFragment(PromotionalInboxListFragment())
        }

        // The personal list is added only when the flag is exactly true, so null counts as
        // disabled. With a single tab the tab bar is hidden.
        if (inboxViewModel.isPersonalInboxEnabled.value == true) {
            pagerAdapter.addFragment(PersonalInboxListFragment())
        } else {
            binding.tabBarLayout.gone()
        }

        binding.viewPager.run {
            adapter = pagerAdapter
            // A limit of 2 keeps both inbox lists alive while switching tabs.
            offscreenPageLimit = 2
        }

        val tabConfigStrategy = InboxTabConfigurator(14, this)

        // attach requires the pager adapter to be set first, which is done just above.
        TabLayoutMediator(binding.tabLayout, binding.viewPager, tabConfigStrategy).attach()
        PageSelectionObservable(1, binding.viewPager)
            .subscribe(ErrorHandlingConsumer(InboxButtonObserver(this, 0), errorHandler))
    }

    companion object {
        @JvmStatic
        fun setButtonsEnabled(self: InboxFragment, enabled: Boolean) {
            val binding = self.binding
            binding.markAsReadButton.isEnabled = enabled
            binding.markAsUnreadButton.isEnabled = enabled
            binding.deleteButton.isEnabled = enabled
        }

        @JvmStatic
        fun getBinding(self: InboxFragment): FragmentInboxBinding {
            return self.binding
        }
    }
}
