/*
 * Redeems the reward's gift for the chosen quantity through the repository, with redeeming set
 * true for the length of the call. On success it publishes the QR code and expiry seconds; on
 * error it publishes the error, and it ignores any other status.
 */
package app.rewards.viewmodel

import api.result.ResultStatus
import app.lifecycle.observer.SingleUseValue

class RedeemGiftTask(private val viewModel: RedemptionDetailViewModel) {

    suspend fun run() {
        //redeem gift
        viewModel.redeeming.setValue(SingleUseValue(true))
        // Both non-null assertions throw if the reward has no giftId or quantity has no value.
        val giftId = viewModel.reward.getValue()?.giftId!!
        val qnt = viewModel.quantity.d()!!
        val result = viewModel.redemptionRepository.redeemGift(giftId, qnt)
        viewModel.redeeming.setValue(SingleUseValue(false))
        when (result.status) {
            ResultStatus.SUCCESS -> {
                result.value?.let {
                    viewModel.giftCode.l(SingleUseValue(it.qrCode))
                    viewModel.expireIn.l(SingleUseValue(it.expireInSec))
                }
            }
            ResultStatus.ERROR -> {
                viewModel.error.setValue(SingleUseValue(result.error))
            }
            else -> {}
        }
    }
}
