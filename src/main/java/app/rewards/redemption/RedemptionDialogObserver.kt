/*
 * Reacts to a dialog event in one of two ways chosen by flag. Flag 0 steps quantity back by one.
 * Any other flag marks the code at the index given by quantity as used, stores the updated reward,
 * re-notifies quantity observers and passes redeemSelected() with the view model's scope to A_2.p.
 */
package app.rewards.redemption

import io.reactivex.rxjava3.functions.Consumer
import androidx.lifecycle.viewModelScope
import app.livedata.notifyObserver
import app.rewards.viewmodel.redeemSelected
import com.weldavik.app.view.rewards.redemption.view.RedemptionUniqueCodeDialog
import kotlin.math.max
import xg.A_2

class RedemptionDialogObserver(
    private val flag: Int,
    private val dialog: RedemptionUniqueCodeDialog
) : Consumer<Unit> {
    override fun accept(obj: Unit) {
        when (flag) {
            0 -> {
                // A null canGoPrevious counts as allowed; only an explicit false blocks the step.
                if (dialog.viewModel.canGoPrevious.d() != false) {
                    dialog.viewModel.quantityLabel.l(dialog.viewModel.quantity.d())
                    // Example: 3 becomes 2, while 0 or null becomes 0, because max keeps the
                    // result from going below zero.
                    dialog.viewModel.quantity.l(
                        max(
                            0,
                            (dialog.viewModel.quantity.d() as Int?)?.let { it - 1 } ?: 0)
                    )
                }
            }
            else -> {
                // The quantity doubles as the code index. A null quantity skips the whole branch,
                // and a reward without codes ends up with an empty code list.
                val quantity = dialog.viewModel.quantity.d() as Int?
                if (quantity != null) {
                    // Mark the code at the current index as used
                    val codes = dialog.viewModel.reward.getValue()?.uniqueRedemptionCode?.codes?.let { list ->
                        list.mapIndexed { i, it ->
                            if (i == quantity) it.copy(isUsed = true) else it
                        }
                    } ?: emptyList()
                    val rewardData = dialog.viewModel.reward.getValue()
                    dialog.viewModel.reward.setValue(
                        rewardData?.copy(
                            uniqueRedemptionCode = rewardData.uniqueRedemptionCode?.copy(
                                codes = codes
                            )
                        )
                    )
                    dialog.viewModel.quantity.notifyObserver()
                    A_2.p(dialog.viewModel.viewModelScope, null, null, dialog.viewModel.redeemSelected(), 3)
                }
            }
        }
    }
}
