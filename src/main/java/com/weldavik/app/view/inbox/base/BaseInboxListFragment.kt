package com.weldavik.app.view.inbox.base

import com.weldavik.app.adapter.InboxAdapter
import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import androidx.navigation.findNavController
import app.view.base.BaseFragment
import com.weldavik.app.databinding.FragmentInboxListBinding
import app.enums.NotificationType
import com.weldavik.app.R
import com.weldavik.app.model.enums.InboxCategory
import com.weldavik.app.model.inbox.InboxMessage
import com.weldavik.app.view.inbox.InboxActivity
import com.weldavik.app.view.inbox.InboxFragmentDirections
import com.weldavik.app.view.parking.mycar.MyCarStartDestination
import com.weldavik.app.view.rewards.reward.RewardsStartTab
import com.weldavik.app.viewModel.SharedInboxViewModel
import inboxsupport.InboxListCallback

abstract class BaseInboxListFragment : BaseFragment<FragmentInboxListBinding>(), InboxAdapter.AdapterCallback {

    lateinit var listener: InboxListCallback

    /**
     * Activity-scoped, so list state is shared with other fragments of the same activity that
     * request the inbox view model.
     */
    private val inboxListViewModel by activityViewModel<SharedInboxViewModel>()

    abstract fun getAdapter(): InboxAdapter
    abstract fun refresh()
    abstract fun getCategory(): InboxCategory

    /**
     * Final, so subclasses supply the adapter and refresh instead of reworking view setup.
     */
    final override fun onViewsReady() {
        with(binding) {
            recycler.layoutManager = LinearLayoutManager(requireContext())
            recycler.adapter = getAdapter()
            // A pull-to-refresh takes the same refresh path as the first load.
            refreshLayout.setOnRefreshListener { refresh() }
        }
    }

    final override fun onVisible() {
        binding.refreshLayout.isRefreshing = true
    }

    final override fun loadData() {
        refresh()
    }

    final override fun hideLoading() {
        binding.refreshLayout.isRefreshing = false
    }

    fun getListViewModel(): SharedInboxViewModel = inboxListViewModel

    // Publishes whether all or none of the messages are selected. Both lists share these flags, so
    // only the list showing (the one resumed) publishes, and it does so again when its page comes up.
    fun updateSelectionState() = with(getListViewModel()) {
        if (!isResumed) return@with
        isAllSelected.value = getAdapter().allSelected
        isAllDeselected.value = getAdapter().allDeselected
    }

    override fun onResume() {
        super.onResume()
        updateSelectionState()
    }

    override fun onItemsCheckedChanged() = updateSelectionState()

    /**
     * A message opens the screen its type names; a promotion opens its detail. An unread message
     * is then marked read on its inbox.
     */
    override fun onItemClick(item: InboxMessage) {
        val navController = (listener as InboxActivity).findNavController(R.id.nav_host_fragment)
        when (item.type) {
            NotificationType.POINT_EXPIRY -> navController.navigate(InboxFragmentDirections.actionToRewards(RewardsStartTab.BONUS_POINTS))
            // The message id must be a decimal int.
            NotificationType.REWARDS_EXPIRY -> navController.navigate(InboxFragmentDirections.actionToRewardExpiry(item.id.toInt()))
            NotificationType.RECEIPT_APPROVED_1, NotificationType.RECEIPT_APPROVED_2, NotificationType.RECEIPT_APPROVED_3,
            NotificationType.RECEIPT_REJECTED -> navController.navigate(InboxFragmentDirections.actionToApprovalStatus(true))
            NotificationType.PROFILE_UPDATED -> navController.navigate(InboxFragmentDirections.actionToProfile())
            NotificationType.REFERRER_POINT, NotificationType.REFEREE_POINT, NotificationType.REFERRAL_CODE_POINT,
            NotificationType.BADGES_POINT -> navController.navigate(InboxFragmentDirections.actionToTransaction())
            NotificationType.REFERRER_GIFT, NotificationType.REFEREE_GIFT, NotificationType.REFERRAL_CODE_GIFT,
            NotificationType.BADGES_GIFT -> navController.navigate(InboxFragmentDirections.actionToRedemptions())
            NotificationType.PROMOTION -> navController.navigate(InboxFragmentDirections.actionToDetail(item))
            NotificationType.PARKING_VERIFY, NotificationType.PARKING_ACTIVATE, NotificationType.PARKING_ENTRY,
            NotificationType.PARKING_REMOVE_AUTOPAY, NotificationType.PARKING_EXIT ->
                navController.navigate(InboxFragmentDirections.actionToCarList(MyCarStartDestination.LIST))
            // Types without a case here do not navigate, but they are still marked read.
            else -> {}
        }
        if (!item.isRead) getListViewModel().markAsRead(getCategory(), listOf(item.id))
    }

    /**
     * Edit mode, select and deselect all reach both lists; marking and deleting act on the list
     * that is showing (the pager keeps only the current page resumed), on its selected messages.
     */
    override fun onAfterViewsReady() {
        getListViewModel().isEditMode.observe(viewLifecycleOwner) { getAdapter().toggleEditMode(it.peekContent()) }
        getListViewModel().selectAllTrigger.observe(viewLifecycleOwner) {
            getAdapter().toggleAllSelection(true)
            updateSelectionState()
        }
        getListViewModel().deselectAllTrigger.observe(viewLifecycleOwner) {
            getAdapter().toggleAllSelection(false)
            updateSelectionState()
        }
        getListViewModel().markAsReadTrigger.observe(viewLifecycleOwner) { event ->
            val ids = getAdapter().selectedItems.map { it.id }
            if (isResumed && ids.isNotEmpty() && event.getContentIfNotHandled() != null) {
                getAdapter().markAsRead()
                getListViewModel().markAsRead(getCategory(), ids)
            }
        }
        getListViewModel().markAsUnreadTrigger.observe(viewLifecycleOwner) { event ->
            val ids = getAdapter().selectedItems.map { it.id }
            if (isResumed && ids.isNotEmpty() && event.getContentIfNotHandled() != null) {
                getAdapter().markAsUnread()
                getListViewModel().markAsUnread(getCategory(), ids)
            }
        }
        getListViewModel().deleteTrigger.observe(viewLifecycleOwner) { event ->
            val ids = getAdapter().selectedItems.map { it.id }
            if (isResumed && ids.isNotEmpty() && event.getContentIfNotHandled() != null) {
                getAdapter().delete()
                getListViewModel().deleteMessages(getCategory(), ids)
            }
        }
    }

    /**
     * Shows the messages of this list: the placeholder when there are none, and the selection
     * state that they start with.
     */
    fun showMessages(messages: List<InboxMessage>) {
        binding.refreshLayout.isRefreshing = false
        getAdapter().replaceAll(messages.filter { !it.isDeleted })
        binding.placeholder.visibility = if (getAdapter().itemCount == 0) android.view.View.VISIBLE else android.view.View.GONE
        updateSelectionState()
    }

    final override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // Hosts must implement InboxListCallback, or attach fails with ClassCastException.
            listener = context as InboxListCallback
        } catch (e: ClassCastException) {
            throw ClassCastException("must be implement fragment callback")
        }
    }
}
