/*
 * Runs the inbox screen: a pager with the promotional list on page 0 and, for a logged-in user,
 * the personal list on page 1, linked to a tab bar. Buttons in the app bar and footer only send
 * one-shot Event triggers to the activity-scoped SharedInboxViewModel, and delete also carries the
 * current page. Observers on that view model then switch edit mode, swap the select-all and
 * deselect-all buttons, and enable or disable the actions. They also decide whether the app bar
 * shows the edit button for the current page.
 */
package com.weldavik.app.view.inbox

import app.view.base.BaseFragment
import com.google.android.material.tabs.TabLayoutMediator
import com.weldavik.app.databinding.FragmentInboxBinding
import com.weldavik.app.extension.Event
import app.inbox.FooterSlideListener
import extensions.actionClicks
import extensions.backClicks
import com.tormera.ui_utils.extension.gone
import com.tormera.ui_utils.extension.hide
import com.tormera.ui_utils.extension.show
import com.weldavik.app.viewModel.SharedInboxViewModel
import app.ui.components.MenuAction
import android.view.View
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import pager.TabPagerAdapter
import com.weldavik.app.widget.base.observable.clicks
import tabstrategies.InboxTabConfigurator

class InboxFragment : BaseFragment<FragmentInboxBinding>() {
    val inboxViewModel: SharedInboxViewModel by activityViewModel()

    /**
     * postValue applies false later on the main thread, so the value read next is still the
     * current edit state; each read returns that state and queues a switch out of edit mode.
     */
    override val isQueueScreen: Boolean get() {
        inboxViewModel.isEditMode.postValue(Event(false))
        val editMode = inboxViewModel.isEditMode.value
        return editMode != null && editMode.peekContent()
    }

    override fun onAfterViewsReady() {
        // Edit mode shows the edit bar in the app bar's place (kept, invisible), stops pager swiping
        // and slides the footer in; leaving it reverses all. Either way the selection starts empty.
        inboxViewModel.isEditMode.observe(viewLifecycleOwner) { event ->
            inboxViewModel.deselectAllTrigger.value = Event(Unit)
            // Selection is cleared on every switch, so the actions start disabled.
            setButtonsEnabled(this, false)
            val editing = event.peekContent()
            if (editing) binding.contentLayout.show() else binding.contentLayout.hide()
            binding.appBar.visibility = if (editing) View.INVISIBLE else View.VISIBLE
            binding.pager.isUserInputEnabled = !editing
            // A new FooterSlideListener is added on each switch, carrying the new edit state.
            binding.footer.viewTreeObserver.addOnGlobalLayoutListener(FooterSlideListener(binding.footer, editing))
        }
        // With every message selected the button deselects all, otherwise it selects all.
        inboxViewModel.isAllSelected.observe(viewLifecycleOwner) { allSelected ->
            if (allSelected) binding.thirdButton.show() else binding.thirdButton.hide()
            if (allSelected) binding.sixthButton.hide() else binding.sixthButton.show()
        }
        // Nothing selected disables the actions.
        inboxViewModel.isAllDeselected.observe(viewLifecycleOwner) { setButtonsEnabled(this, !it) }
        // Sent by InboxActivity; the Event is consumed once, so the pager moves to the personal
        // page a single time.
        inboxViewModel.personalMessageTrigger.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { binding.pager.setCurrentItem(1, true) }
        }
        // A list updates the edit button only while its own page is current.
        inboxViewModel.promotionalMessages.observe(viewLifecycleOwner) { updateEditButton(0, it) }
        inboxViewModel.personalMessages.observe(viewLifecycleOwner) { updateEditButton(1, it) }
    }

    /**
     * The app bar offers editing only on a page whose list has messages.
     */
    fun updateEditButton(page: Int, messages: List<*>?) {
        // Updates for a page that is not shown are ignored, and onPageSelected recomputes the
        // button when that page becomes current. A personal-list change while page 0 is shown
        // therefore has no effect until the user reaches page 1.
        if (binding.pager.currentItem == page) {
            binding.appBar.rightButtonType = if (messages.isNullOrEmpty()) MenuAction.NONE else MenuAction.EDIT
        }
    }

    override fun onViewsReady() {
        val binding = binding
        binding.appBar.backClicks().subscribe { goBack() }
        binding.appBar.actionClicks().subscribe { inboxViewModel.toggleEditMode(true) }
        binding.firstButton.clicks().subscribe { inboxViewModel.toggleEditMode(false) }
        binding.sixthButton.clicks().subscribe { inboxViewModel.selectAllTrigger.value = Event(Unit) }
        binding.thirdButton.clicks().subscribe { inboxViewModel.deselectAllTrigger.value = Event(Unit) }
        binding.secondButton.clicks().subscribe { inboxViewModel.markAsReadTrigger.value = Event(Unit) }
        binding.fourthButton.clicks().subscribe { inboxViewModel.markAsUnreadTrigger.value = Event(Unit) }
        // The delete event carries the page index, 0 for promotional or 1 for personal, so the
        // receiver gets the page on screen.
        binding.fifthButton.clicks().subscribe { inboxViewModel.deleteTrigger.value = Event(binding.pager.currentItem) }

        val footerLayout = binding.footer
        // The footer starts in the not-editing state before any edit-mode event arrives.
        footerLayout.viewTreeObserver.addOnGlobalLayoutListener(FooterSlideListener(footerLayout, false))

        val pagerAdapter = TabPagerAdapter(this).also {
            it.addFragment(PromotionalInboxListFragment())
        }

        // The personal list is added only for a member, so a guest sees the promotional list
        // alone, without the tab bar.
        if (inboxViewModel.isUserLoggedIn.value == true) {
            pagerAdapter.addFragment(PersonalInboxListFragment())
        } else {
            binding.tabBar.gone()
        }

        binding.pager.run {
            adapter = pagerAdapter
            // A limit of 2 covers both possible pages, so both lists stay attached while the other
            // one is shown.
            offscreenPageLimit = 2
        }

        val tabConfigStrategy = InboxTabConfigurator(14, this)

        TabLayoutMediator(binding.tabBar, binding.pager, tabConfigStrategy).attach()
        // Position 0 picks the promotional list, and any other position picks the personal one.
        binding.pager.registerOnPageChangeCallback(object : androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) = updateEditButton(position,
                if (position == 0) inboxViewModel.promotionalMessages.value else inboxViewModel.personalMessages.value)
        })
    }

    companion object {
        /**
         * Toggles only the mark-read, mark-unread and delete buttons, the three that act on a
         * selection.
         */
        @JvmStatic
        fun setButtonsEnabled(self: InboxFragment, enabled: Boolean) {
            val binding = self.binding
            binding.secondButton.isEnabled = enabled
            binding.fourthButton.isEnabled = enabled
            binding.fifthButton.isEnabled = enabled
        }

        @JvmStatic
        fun getBinding(self: InboxFragment): FragmentInboxBinding {
            return self.binding
        }
    }
}
