package com.weldavik.app.view.receipt

import android.content.Context

import androidx.lifecycle.ViewModelProvider

import app.view.base.BaseFragment

import broadcast.observeBroadcast

import com.google.android.material.tabs.TabLayoutMediator
import com.weldavik.app.databinding.FragmentPointsRegistrationBinding
import com.weldavik.app.view.receipt.approvalStatus.ReceiptApprovalStatusFragment
import com.weldavik.app.view.receipt.form.ReceiptFormFragment

import config.AppConfig

import extensions.leftClicks
import extensions.rightClicks

import pager.FragmentListAdapter

import points.PointsRegistrationCallback

import util.broadcastContext

import viewmodels.PointsRegistrationViewModel

class PointsRegistrationFragment : BaseFragment<FragmentPointsRegistrationBinding>() {

    /**
     * Scoped to the activity, so this fragment and PointsRegistrationActivity share one
     * PointsRegistrationViewModel. An index set by the activity moves this pager.
     */
    private val listViewModel by lazy {
        ViewModelProvider(requireActivity())[PointsRegistrationViewModel::class.java]
    }

    private var callback: PointsRegistrationCallback? = null

    override fun onViewsReady() {
        // Handle back navigation
        binding().appBar.leftClicks().subscribe {
            requireActivity().finish()
        }

        binding().appBar.rightClicks().subscribe {
            requireActivity().finish()
        }

        // Page order is relied on elsewhere. Position 0 is the form and 1 is the approval status,
        // matching the index values and the upload-success jump.
        val receiptViewPagerAdapter = FragmentListAdapter(this).apply {
            addFragment(ReceiptFormFragment())
            addFragment(ReceiptApprovalStatusFragment(0))
        }

        // Set up the pager tab
        binding().viewPager.setAdapter(receiptViewPagerAdapter)
        // Tab titles come from the adapter by position, so tabs follow the page order above.
        TabLayoutMediator(
            binding().tabs,
            binding().viewPager,
        ) { tab, position ->
            tab.setText(receiptViewPagerAdapter.pageTitle(position))
        }.attach()
    }

    override fun onAfterViewsReady() {
        // Broadcast actions are prefixed with the application id
        observeBroadcast(
            broadcastContext(),
            (dependencies().appConfig() as AppConfig).applicationId + ".upload.success",
            this,
            false,
        ).observe {
            // A successful upload switches to the approval-status page.
            binding().viewPager.currentItem = 1
        }

        observeBroadcast(
            broadcastContext(),
            (dependencies().appConfig() as AppConfig).applicationId + ".upload.fail",
            this,
            false,
        ).observe { }

        listViewModel.apply {
            messageObservable.observe(this@PointsRegistrationFragment) {
            }

            index.observe(this@PointsRegistrationFragment) {
                // index values are pager positions, so they must stay within the two pages added
                // above.
                binding().viewPager.currentItem = it
            }

            transactionError.observe(this@PointsRegistrationFragment) {
            }

            missingPointsError.observe(this@PointsRegistrationFragment) {
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity must implement PointsRegistrationCallback; any other host fails at
        // attach time with a ClassCastException.
        try {
            callback = context as PointsRegistrationCallback
        } catch (e: ClassCastException) {
            throw ClassCastException("must be implement fragment callback")
        }
    }
}
