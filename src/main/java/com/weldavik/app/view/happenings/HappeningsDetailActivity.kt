package com.weldavik.app.view.happenings

import androidx.lifecycle.ViewModelProvider
import androidx.navigation.navArgs
import app.happenings.detail.HappeningsDetailArgs
import app.happenings.viewmodel.HappeningsDetailViewModel
import com.weldavik.app.databinding.ActivityHappeningsDetailBinding
import com.weldavik.app.view.base.BaseActivity

class HappeningsDetailActivity : BaseActivity<ActivityHappeningsDetailBinding>() {

    private val args: HappeningsDetailArgs by navArgs()

    /**
     * HappeningsDetailFragment reads this property through the activity, so both share this single
     * instance.
     */
    val viewModel: HappeningsDetailViewModel by lazy {
        ViewModelProvider(this)[HappeningsDetailViewModel::class.java]
    }

    /**
     * The detail is loaded once, when the activity's views are set up.
     */
    override fun setupViews() {
        // load happening
        viewModel.loadPromotionDetail()
    }
}
