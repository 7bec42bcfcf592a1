package com.weldavik.app.view.inbox

import app.ui.adapters.InboxRewardAdapter
import android.content.Context
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.view.base.BaseFragment
import com.weldavik.app.databinding.FragmentInboxRewardBinding
import extensions.navigationClicks
import ext.setup
import app.inbox.InboxRewardFragmentArgs
import inbox.InboxRewardListener
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.screen.TrackingName
import app.sync.MultiStateViewModel

class InboxRewardFragment : BaseFragment<FragmentInboxRewardBinding>() {

    lateinit var listener: InboxRewardListener

    override val trackingName = TrackingName.VIEW_INBOX_PERSONAL_REWARDS
    override val screenName = "InboxRewardFragment"

    private val navArgs by navArgs<InboxRewardFragmentArgs>()
    private val viewModel by viewModel<MultiStateViewModel>()
    private val adapter by lazy { InboxRewardAdapter(this) }

    override fun onViewsReady() {
        binding.appBar.navigationClicks().subscribe { findNavController().navigateUp() }
        binding.recyclerView.setup(adapter, dividerRes = 2131230929, showDivider = true)
    }

    override fun onAfterViewsReady() {
        viewModel.secondData.observe(viewLifecycleOwner) {
            adapter.setData(it)
        }
        viewModel.thirdData.observe(viewLifecycleOwner) {
            showError(it)
        }
        viewModel.fourthData.observe(viewLifecycleOwner) {
            // Forwards each personal rewards state to the hosting context.
            listener.onPersonalRewardsState(it)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Hosts must implement InboxRewardListener. Any other context fails attach with
        // ClassCastException, so the listener is set before the observers that call it.
        try {
            listener = context as InboxRewardListener
        } catch (e: ClassCastException) {
            throw ClassCastException("must be implement fragment callback")
        }
    }

    override fun loadData() {
        // The message id is published as a string before fetchInboxRewards is called, so it is in
        // place when the fetch runs.
        viewModel.firstData.value = navArgs.messageId.toString()
        viewModel.fetchInboxRewards()
    }
}
