/*
 * Hosts receipt points registration and owns the SharedReceiptViewModel that its fragments share
 * through activity scope. setupViews starts loading info, and a failed load closes the activity.
 * When launched with approvalStatus true, it sets the shared pager page to 1, which
 * PointsRegistrationFragment observes to show the approval-status tab.
 */
package com.weldavik.app.view.receipt

import androidx.navigation.navArgs

import com.weldavik.app.databinding.ActivityPointsRegistrationBinding
import com.weldavik.app.view.base.BaseActivity

import com.weldavik.app.viewModel.SharedReceiptViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

import points.PointsRegistrationCallback

class PointsRegistrationActivity : BaseActivity<ActivityPointsRegistrationBinding>(),
    PointsRegistrationCallback {

    private val args by navArgs<PointsRegistrationActivityArgs>()

    val pointsViewModel: SharedReceiptViewModel by viewModel()

    override fun setupViews() {
        // Automatically load data
        pointsViewModel.getInfo()
    }

    override fun observeForceLogout() {
        super.observeForceLogout()

        if (args.approvalStatus) {
            pointsViewModel.viewPagerCurrentPage.value = 1
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()

        pointsViewModel.getInfoFail.observe(this) {
            finish()
        }
    }
}
