/*
 * Shows a cancelable dialog where continue posts a null result under requestKey and closes, while
 * skip only closes. The caller tells the two apart only by whether a result arrives.
 */
package com.weldavik.app.dialog

import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.dialog.base.BaseDialog
import com.jakewharton.rxbinding4.view.clicks
import com.weldavik.app.databinding.DialogSkipPaymentBinding
import app.dialogs.SkipVehiclePaymentDialogArgs
import results.AppDialog

class SkipVehiclePaymentDialog : BaseDialog<DialogSkipPaymentBinding>() {

    private val viewModel by navArgs<SkipVehiclePaymentDialogArgs>()

    override val isDialogCancelable: Boolean = true

    override fun onViewReady() {

        binding.continueButton
            .clicks()
            .subscribe {
                AppDialog.setDialogResult(findNavController(), viewModel.requestKey, null)
                this.dismiss()
            }

        binding.skipButton
            .clicks()
            .subscribe {
                this.dismiss()
            }

    }
}
