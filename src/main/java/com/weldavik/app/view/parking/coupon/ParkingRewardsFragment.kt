package com.weldavik.app.view.parking.coupon

import android.content.res.ColorStateList
import android.view.Gravity
import app.ui.components.MenuAction
import app.ui.components.NavigationIconMode
import bus.EventBus
import colors.ColorsProvider
import com.weldavik.app.view.rewards.reward.RewardsFragment
import db.RewardsViewModel
import com.weldavik.app.widget.base.observable.clicks
import extensions.dimen
import com.tormera.ui_utils.extension.gone
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.adapter.BaseBindingAdapter
import palette.ColorPalette

/**
 * Shows the rewards pager for parking: regular rewards first, then special offers, with both pages
 * sharing this fragment's view model.
 */
class ParkingRewardsFragment(

) : RewardsFragment() {
    /**
     * Resolved from Koin on first use. The casts below require it to be a ColorPalette, or a
     * ClassCastException is thrown.
     */
    val themeColors: ColorsProvider by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get<ColorsProvider>()
    }

    /**
     * Owned by this fragment, so both page fragments receive this same instance through their
     * constructors.
     */
    override val rewardsViewModel: RewardsViewModel by viewModel(ownerProducer = { this })

    override fun onViewsReady() {
        super.onViewsReady()
        binding.appBar.apply {
            setLeftButtonType(NavigationIconMode.BACK)
            setRightButtonType(MenuAction.POINTS)
            binding.btnPoints!!.apply {
                setTextColor((themeColors as ColorPalette).mainColor)
                iconTint = ColorStateList.valueOf((themeColors as ColorPalette).mainColor)
                iconPadding = requireContext().dimen(2131166098).toInt()
                scaleX = 0.7f
                scaleY = 0.7f
                gravity = Gravity.END
            }
            setRightSecondaryButtonType(MenuAction.NONE)
            clicks().subscribe { }
        }
        binding.filterButtonLayout.gone()
        val adapter = BaseBindingAdapter(this)
        adapter.addFragment(ParkingRewardsRegularListFragment(rewardsViewModel))
        adapter.addFragment(ParkingRewardsSpecialOfferListFragment(rewardsViewModel))
        binding.pager.adapter = adapter
        // postValue delivers on the main thread later, not immediately.
        rewardsViewModel.isBound.postValue(false)
    }

    override fun onVisible() {

    }

    override fun onAfterViewsReady() {
        // The key uses RewardsFragment's simple name, not this subclass's, so refresh events sent
        // for RewardsFragment also reload this screen.
        EventBus.get("com.weldavik.app.refresh.${RewardsFragment::class.simpleName}").observe(this) {
            rewardsViewModel.bindInfo()
        }
        rewardsViewModel.isShowLoading.observe(viewLifecycleOwner) {
            showLoading.accept(it)
        }
        rewardsViewModel.onError.observe(viewLifecycleOwner) {
            showErrorDialog.accept(it)
        }
        rewardsViewModel.onSubmit.observe(viewLifecycleOwner) {
            showLoadingSubmit.accept(it)
        }
    }

    override fun loadData() {
        super.loadData()
        rewardsViewModel.bindInfo()
    }
}
