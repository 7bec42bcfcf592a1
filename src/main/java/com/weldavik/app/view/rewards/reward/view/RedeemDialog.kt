/*
 * Asks the user to confirm a redemption, taking price, points and a request key from navigation
 * arguments. With zero points the title carries the price and the price-and-points row is hidden.
 * Otherwise the title is plain and the row lists both, dropping the price when it is 0f.
 * Confirming posts an empty result under the request key before dismissing, so the asking screen
 * learns only that the user confirmed; cancelling posts nothing.
 */
package com.weldavik.app.view.rewards.reward.view

import android.os.Bundle
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.navArgs
import com.jakewharton.rxbinding4.view.clicks
import com.weldavik.app.R
import com.weldavik.app.databinding.DialogRedeemBinding
import app.dialog.base.BaseDialog
import com.tormera.ui_utils.extension.gone
import com.tormera.ui_utils.extension.visible
import formatting.formatPoints
import formatting.formatPrice

internal class RedeemDialog : BaseDialog<DialogRedeemBinding>() {

    private val args: RedeemDialogArgs by navArgs()

    override val isDialogCancelable: Boolean = true

    override fun onViewReady() {
        binding!!.apply {

            // Example: point 0 and price 12.5 give the priced title; point 300 and price 0f give
            // the plain title and a row with only the points tag.
            title.text = if (args.point == 0)
                requireContext().getString(R.string.redeem_dialog_title_price, args.price.formatPrice())
            else
                requireContext().getString(R.string.redeem_dialog_title)

            flexboxLayout.apply {
                if (args.point != 0) {
                    visible()
                    message.text =
                        requireContext().getString(R.string.redeem_dialog_price_tag, args.price.formatPrice())
                    // A points-only option shows only its points.
                    if (args.price == 0f) message.gone()
                    points.text =
                        requireContext().getString(R.string.redeem_dialog_points_tag, args.point.formatPoints())
                } else {
                    gone()
                }
            }
            // Confirming answers the screen that asked, under its request key; both buttons dismiss.
            confirmButton.clicks().subscribe {
                // The Bundle is empty, so the listener registered under this key gets no data,
                // only the fact that the user confirmed.
                setFragmentResult(args.requestKey, Bundle())
                dismiss()
            }

            cancelButton.apply {
                text = requireContext().getString(R.string.redeem_dialog_cancel)
                clicks().subscribe { dismiss() }
            }
        }
    }
}
