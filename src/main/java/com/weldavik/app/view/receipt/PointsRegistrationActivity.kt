package com.weldavik.app.view.receipt

import androidx.lifecycle.ViewModelProvider
import androidx.navigation.navArgs

import com.weldavik.app.databinding.ActivityPointsRegistrationBinding
import com.weldavik.app.view.base.BaseActivity

import config.UserConfig

import hosts.PointsRegistrationHost

import app.receipt.points.PointsRegistrationActivityArgs
import points.PointsRegistrationCallback

import viewmodels.PointsRegistrationViewModel

class PointsRegistrationActivity : BaseActivity<ActivityPointsRegistrationBinding>(), PointsRegistrationHost,
    PointsRegistrationCallback {

    private val viewModelApprovalStatus by navArgs<PointsRegistrationActivityArgs>()

    /**
     * Lazy without locking; it is only read from this activity's lifecycle callbacks.
     */
    private val pointsViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this)[PointsRegistrationViewModel::class.java]
    }

    override fun setupViews() {
        (userConfig() as UserConfig).preferences.isCrashTrackerEnabled = true

        // Automatically load data
        pointsViewModel.getPointsInfo()
    }

    override fun observeForceLogout() {
        super.observeForceLogout()

        // With unread notifications the shared pager index is set to 1, which is the
        // approval-status page in PointsRegistrationFragment.
        if (viewModelApprovalStatus.unreadNotifications) {
            pointsViewModel.index.l(1)
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()

        // Any receipt status emission closes the activity, whatever its value.
        pointsViewModel.receiptStatusLiveData.observe(this) {
            finish()
        }
    }
}
