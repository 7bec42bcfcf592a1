package com.weldavik.app.view.home

import androidx.navigation.navArgs
import app.badges.ui.LazyDependencyFactory
import com.weldavik.app.databinding.ActivityHomeEventBinding
import com.weldavik.app.view.base.BaseActivity
import app.home.announcement.HomeEventActivityArgs

class HomeEventActivity : BaseActivity<ActivityHomeEventBinding>() {
    val args: HomeEventActivityArgs by navArgs()
    /**
     * Created on the first DISPATCH event. LazyThreadSafetyMode.NONE holds because the only caller
     * is the LiveData observer on the main thread.
     */
    private val lazyDependency: LazyDependencyFactory by lazy(LazyThreadSafetyMode.NONE) {
        LazyDependencyFactory(appBadgeCache = this)
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.eventState.observe(this) {
            when (it) {
                EventState.NONE -> {
                }
                EventState.DISPATCH -> {
                    // The badge content goes into this frame, so the view binding must already be
                    // inflated.
                    lazyDependency.onBadgeCount(
                        binding.frameLayoutHomeEventNav.id,
                    )
                }
                EventState.BACK -> onBackPressedDispatcher.onBackPressed()
            }
        }
    }
}
