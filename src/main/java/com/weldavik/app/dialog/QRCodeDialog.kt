package com.weldavik.app.dialog

import app.core.AnalyticsTracker
import android.view.View
import android.widget.ImageView
import com.jakewharton.rxbinding4.view.clicks
import com.jakewharton.rxbinding4.widget.checkedChanges
import com.weldavik.app.R
import com.weldavik.app.databinding.DialogQrCodeBinding
import com.weldavik.app.dialog.base.BaseQRDialog
import app.di2.LocaleManager
import org.koin.core.component.KoinComponent
import org.koin.core.inject
import app.di2.UserSession
import app.support.ActivationManager
import app.screen.TrackingName

open class QRCodeDialog(private val showSwitch: Boolean, private val onClose: () -> Unit) :
    BaseQRDialog<DialogQrCodeBinding>(), KoinComponent {

    private val analytics by inject<AnalyticsTracker>()
    private val user by inject<ActivationManager>()
    private val settings by inject<UserSession>()
    protected val strings by inject<LocaleManager>()

    private val qrView by lazy { binding.qrImageView }
    /**
     * Read once; falls back to an empty string when there is no session.
     */
    private val memberQrContent by lazy { user.session?.memberNumber ?: "" }

    override val isDialogCancelable: Boolean = false

    /**
     * Final, so subclasses keep this image view and only change the content.
     */
    final override fun getQrImageView(): ImageView = qrView

    override fun getQrContent(): String = memberQrContent

    override fun onViewReady() {
        super.onViewReady()

        binding.titleView.text =
            strings.getString(R.string.dialog_qr_code_title, user.session?.memberNumber)

        // The warning and switch appear only when enabled by the caller and the setting is still
        // on; checking the switch turns the setting off.
        if (showSwitch && settings.shouldMemberQrCodeShow) {
            binding.switchView
                .checkedChanges()
                .subscribe { isChecked ->
                    settings.shouldMemberQrCodeShow = !isChecked
                }

            binding.warningLayout
                .also { it.visibility = View.VISIBLE }
        } else {
            binding.warningLayout
                .also { it.visibility = View.GONE }
        }

        binding.closeButton
            .clicks()
            .subscribe {
                // onClose runs before the dismiss.
                onClose()

                this.dismissAllowingStateLoss()
            }
    }

    /**
     * Final, so subclasses log this same screen under the QRCodeDialog class name.
     */
    final override fun onResume() {
        super.onResume()

        analytics.logScreenView(TrackingName.VIEW_HOME_MY_QR_CODE, QRCodeDialog::class.java.simpleName)
    }
}
