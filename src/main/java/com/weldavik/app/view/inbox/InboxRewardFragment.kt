/*
 * Shows the reward-expiry detail of one inbox message. loadData asks the activity-shared
 * SharedInboxViewModel for the detail of the message id in the navigation arguments. The observers
 * set in onAfterViewsReady then put the localized title on the app bar and the rewards into the
 * list. A failed load comes as an event whose unhandled content goes to checkAccess. Tapping a
 * reward opens its redemption detail, and the app bar's navigation click navigates up.
 */
package com.weldavik.app.view.inbox

import com.weldavik.app.adapter.InboxRewardExpiryAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import com.weldavik.app.model.inbox.InboxReward
import com.weldavik.app.model.rewards.Reward
import android.content.Context
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.view.base.BaseFragment
import com.weldavik.app.databinding.FragmentInboxRewardBinding
import extensions.navigationClicks
import inboxsupport.InboxDetailCallback
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import app.screen.TrackingName
import com.weldavik.app.viewModel.SharedInboxViewModel

class InboxRewardFragment : BaseFragment<FragmentInboxRewardBinding>() {

    lateinit var listener: InboxDetailCallback

    override val screenType = TrackingName.VIEW_INBOX_PERSONAL_REWARDS
    override val screenName = "InboxRewardFragment"

    private val navArgs by navArgs<InboxRewardFragmentArgs>()
    private val inboxViewModel by activityViewModel<SharedInboxViewModel>()
    /**
     * Created on first use in onViewsReady and kept as a property of the fragment, so each later
     * detail emission replaces the rows of this same adapter instance.
     */
    private val adapter by lazy {
        InboxRewardExpiryAdapter(parentActivity.localeManager, object : InboxRewardExpiryAdapter.AdapterCallback {
            // A reward opens its redemption, the gift id it names ("R00002").
            override fun onItemClick(item: InboxReward) =
                navigate(InboxRewardFragmentDirections.actionToRedemptionDetail(Reward(id = 0, giftId = item.giftId)))
        })
    }

    override fun onViewsReady() {
        binding.appBar.navigationClicks().subscribe { findNavController().navigateUp() }
        binding.recycler.layoutManager = LinearLayoutManager(requireContext())
        binding.recycler.adapter = adapter
    }

    override fun onAfterViewsReady() {
        inboxViewModel.rewardExpiryDetail.observe(viewLifecycleOwner) {
            binding.appBar.title = it.title(locale)
            // A null reward list becomes empty, which clears the rows instead of leaving the
            // previous ones on screen.
            adapter.replaceAll(it.rewards(locale).orEmpty())
        }
        inboxViewModel.getRewardExpiryDetailFail.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { checkAccess(it, true) }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Hosts must implement InboxDetailCallback. Any other context fails attach with
        // ClassCastException, so the listener is set before the observers that call it.
        try {
            listener = context as InboxDetailCallback
        } catch (e: ClassCastException) {
            throw ClassCastException("must be implement fragment callback")
        }
    }

    override fun loadData() {
        // The int message id is sent as its decimal string, for example 42 becomes "42".
        inboxViewModel.getRewardExpiryDetail(navArgs.messageId.toString())
    }
}
