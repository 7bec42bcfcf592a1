/*
 * Builds the two-tab receipt screen: a pager with the receipt form at index 0 and the approval
 * status at index 1, labelled through TabLayoutMediator. The app bar's left button closes the host
 * activity, and its right button navigates to the tutorial. Once the views are ready, two
 * observers on the activity-scoped SharedReceiptViewModel move the pager. A submit success jumps
 * to the status tab, and each value of viewPagerCurrentPage selects that page, letting the
 * activity preselect a tab.
 */
package com.weldavik.app.view.receipt

import android.content.Context
import androidx.navigation.fragment.findNavController
import app.navigation.TutorialSecondAction

import app.view.base.BaseFragment

import com.google.android.material.tabs.TabLayoutMediator
import com.weldavik.app.R
import com.weldavik.app.databinding.FragmentPointsRegistrationBinding
import com.weldavik.app.view.receipt.approvalStatus.ReceiptApprovalStatusFragment
import com.weldavik.app.view.receipt.form.ReceiptFormFragment

import extensions.leftClicks
import extensions.rightClicks

import org.koin.androidx.viewmodel.ext.android.activityViewModel

import pager.TabPagerAdapter

import points.PointsRegistrationCallback

import com.weldavik.app.viewModel.SharedReceiptViewModel

class PointsRegistrationFragment : BaseFragment<FragmentPointsRegistrationBinding>() {

    /**
     * Scoped to the activity, so this fragment and PointsRegistrationActivity share one
     * SharedReceiptViewModel. An index set by the activity moves this pager.
     */
    private val listViewModel: SharedReceiptViewModel by activityViewModel()

    private var callback: PointsRegistrationCallback? = null

    override fun onViewsReady() {
        // Handle back navigation
        binding.appBar.leftClicks().subscribe {
            requireActivity().finish()
        }

        // The info button opens the tutorial on its steps, notes and terms.
        binding.appBar.rightClicks().subscribe {
            findNavController().navigate(TutorialSecondAction())
        }

        // The order of addFragment fixes the page indexes. The tab labels and the index 1 used by
        // the observers below depend on it.
        val receiptViewPagerAdapter = TabPagerAdapter(this).apply {
            addFragment(ReceiptFormFragment())
            addFragment(ReceiptApprovalStatusFragment())
        }

        // Set up the pager tab
        binding.viewPager.adapter = receiptViewPagerAdapter
        // Any position other than 0 gets the status label, so a third page would also be labelled
        // as status.
        TabLayoutMediator(
            binding.tabBar,
            binding.viewPager,
        ) { tab, position ->
            tab.text = getString(if (position == 0) R.string.points_registration_tab_form else R.string.points_registration_tab_status)
        }.attach()
    }

    override fun onAfterViewsReady() {
        // The pager switches only when getContentIfNotHandled returns content; a null return
        // leaves the current tab as it is.
        listViewModel.submitReceiptSuccess.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { binding.viewPager.currentItem = 1 }
        }

        listViewModel.apply {
            // LiveData replays its latest value to a new observer, so a page set by the activity
            // before this view existed is still applied.
            viewPagerCurrentPage.observe(viewLifecycleOwner) {
                binding.viewPager.currentItem = it
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // Attachment fails with a ClassCastException when the host activity does not implement
            // PointsRegistrationCallback.
            callback = context as PointsRegistrationCallback
        } catch (e: ClassCastException) {
            throw ClassCastException("must be implement fragment callback")
        }
    }
}
