/*
 * Reads the happening id from its navigation args and passes it to HappeningsDetailViewModel
 * through Koin's parametersOf. setupViews starts loading the detail. Hosted fragments reach the
 * same view model through the public detailViewModel.
 */
package com.weldavik.app.view.happenings

import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf
import androidx.navigation.navArgs
import com.weldavik.app.view.happenings.HappeningsDetailActivityArgs
import com.weldavik.app.view.happenings.viewModel.HappeningsDetailViewModel
import com.weldavik.app.databinding.ActivityHappeningsDetailBinding
import com.weldavik.app.view.base.BaseActivity

class HappeningsDetailActivity : BaseActivity<ActivityHappeningsDetailBinding>() {

    private val args: HappeningsDetailActivityArgs by navArgs()

    /**
     * Lazy, so the navArgs are read only when something first uses the view model.
     */
    val detailViewModel: HappeningsDetailViewModel by lazy {
        getViewModel<HappeningsDetailViewModel> { parametersOf(args.id) }
    }

    override fun setupViews() {
        // load happening
        detailViewModel.getHappeningsDetail()
    }
}
