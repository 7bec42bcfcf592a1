/*
 * Shows a non-cancelable member QR dialog. It gives BaseQRDialog an image view and the member
 * number as content, then titles the dialog with that number. An optional switch, shown only while
 * the shouldMemberQrCodeShow flag is on, writes that flag through IAppManager. The action button
 * runs onClose before closing. The class is open, so subclasses can replace the content and title.
 */
package com.weldavik.app.dialog

import com.weldavik.app.service.base.IFirebaseService
import android.view.View
import android.widget.ImageView
import com.jakewharton.rxbinding4.view.clicks
import com.jakewharton.rxbinding4.widget.checkedChanges
import com.weldavik.app.R
import com.weldavik.app.databinding.DialogQrCodeBinding
import com.weldavik.app.dialog.base.BaseQRDialog
import com.tormera.ui_utils.manager.ILocaleManager
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import com.weldavik.app.application.base.IAppManager
import com.weldavik.app.model.enums.firebase.LogType

open class QRCodeDialog(private val showSwitch: Boolean, private val onClose: () -> Unit) :
    BaseQRDialog<DialogQrCodeBinding>(), KoinComponent {

    private val analytics by inject<IFirebaseService>()
    private val settings by inject<IAppManager>()
    protected val strings by inject<ILocaleManager>()

    private val qrView by lazy { binding!!.qrCodeImage }
    /**
     * Read once and cached, so a later change to memberNumber does not reach qrContent.
     */
    private val memberQrContent by lazy { settings.memberNumber }

    override val isDialogCancelable: Boolean = false

    final override val qrImageView: ImageView get() = qrView

    override val qrContent: String get() = memberQrContent

    override fun onViewReady() {
        super.onViewReady()

        binding!!.titleText.text =
            strings.string(R.string.dialog_qr_code_title, settings.memberNumber)

        if (showSwitch && settings.shouldMemberQrCodeShow) {
            binding!!.toggleSwitch
                .checkedChanges()
                .subscribe { isChecked ->
                    settings.shouldMemberQrCodeShow = !isChecked
                }

            binding!!.contentLayout
                .also { it.visibility = View.VISIBLE }
        } else {
            binding!!.contentLayout
                .also { it.visibility = View.GONE }
        }

        binding!!.actionButton
            .clicks()
            .subscribe {
                onClose()

                this.dismissAllowingStateLoss()
            }
    }

    final override fun onResume() {
        super.onResume()

        // Logged under QRCodeDialog's name even for subclasses, because the class is named
        // directly.
        analytics.logView(LogType.VIEW_HOME_MY_QR_CODE, QRCodeDialog::class.java.simpleName)
    }
}
