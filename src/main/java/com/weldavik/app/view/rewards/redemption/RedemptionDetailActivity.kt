package com.weldavik.app.view.rewards.redemption

import androidx.navigation.navArgs
import com.weldavik.app.R
import com.weldavik.app.databinding.ActivityRedemptionDetailBinding
import com.weldavik.app.view.base.BaseActivity
import common.LiveBus
import ext.findActivityNavController
import ext.getResultFlow
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.navigation.rewards.CarSelectionCallback
import redemption.DetailDialogObserver
import redemption.DetailErrorObserver
import redemption.DetailFinishObserver
import redemption.DetailLoadingObserver
import app.nav.args.NoOpListConsumer
import redemption.NotFoundResultHandler
import app.nav.args.RedemptionCallback
import app.nav.args.RedemptionDetailArgs
import app.nav.args.SelectCarAction
import app.rewards.viewmodel.RedemptionDetailViewModel

/**
 * Hosts the detail fragment. It is that fragment's RedemptionCallback and receives
 * CarSelectionCallback results.
 */
class RedemptionDetailActivity : BaseActivity<ActivityRedemptionDetailBinding>(),
    RedemptionCallback, CarSelectionCallback {
    private val viewModel: RedemptionDetailViewModel by viewModel()
    private val args: RedemptionDetailArgs by navArgs()

    override fun setupViews() {
        viewModel.refreshRewardStatus(false)
    }

    override fun observeViewModel() {
        super.observeViewModel()
        with(viewModel) {
            // Listens for the prompt dialog result whose key is the configured action plus
            // ".not.found".
            this@RedemptionDetailActivity.findActivityNavController(R.id.container)
                .getResultFlow(appConfig.promptDialogAction + ".not.found", this@RedemptionDetailActivity, false)
                .subscribe(NotFoundResultHandler(this@RedemptionDetailActivity))
            loadingState.observe(this@RedemptionDetailActivity, DetailLoadingObserver(this@RedemptionDetailActivity))
            errorMessage.observe(this@RedemptionDetailActivity, DetailErrorObserver(this@RedemptionDetailActivity))
            showDialog.observe(this@RedemptionDetailActivity, DetailDialogObserver(this@RedemptionDetailActivity))
            finishEvent.observe(this@RedemptionDetailActivity, DetailFinishObserver(this@RedemptionDetailActivity))
            // This gives groups an active observer. onRedeemClick reads groups.value directly.
            groups.observe(this@RedemptionDetailActivity, NoOpListConsumer)
        }
    }

    override fun onRedeemClick() {
        // Parking coupons with at least one group go to car selection. A null or empty group list
        // falls through to the code dialogs. rewardQuantity must already hold a value, or the !!
        // throws.
        if (args.reward.isParkingCoupon == true && viewModel.groups.value?.isNotEmpty() == true) {
            navigateWithDirections(
                SelectCarAction(
                    args.reward.giftId.orEmpty(),
                    viewModel.rewardQuantity.value!!
                )
            )
        } else {
            // A reward with a uniqueRedemptionCode gets the code dialog. Any other reward gets the
            // SSN-or-code dialog.
            if (viewModel.reward.value?.uniqueRedemptionCode != null)
                navigateWithId(R.id.redemption_code_dialog)
            else
                navigateWithId(R.id.redemption_ssn_or_code_dialog)
        }
    }

    /**
     * The bus key is built from this class's simple name, so a subscriber must use the same
     * string. The activity finishes before the car id is posted.
     */
    override fun onCarSelected(carId: Int) {
        finish()
        LiveBus.get("com.weldavik.app.refresh." + RedemptionDetailActivity::class.simpleName).post(carId)
    }

    companion object {
        const val INITIAL_VALUE = 0
    }
}
