/*
 * Shows a cancelable dialog with one promotional image, loaded through Glide from the localized
 * image path with a placeholder and rounded corners. Tapping the image hands the PopUpAds to
 * onPopupClick, and the close button calls onClose. Neither closes the dialog here, so closing is
 * left to those callbacks or to a cancel. Each resume logs a popup view.
 */
package com.weldavik.app.dialog

import com.weldavik.app.model.home.PopUpAds
import com.weldavik.app.service.base.IFirebaseService
import app.dialog.base.BaseDialog
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.jakewharton.rxbinding4.view.clicks
import com.weldavik.app.R
import com.weldavik.app.databinding.DialogPopupAdsBinding
import com.weldavik.app.extension.localize
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import com.weldavik.app.model.enums.firebase.LogType

class PopupAdsDialog(
    private val popUpAds: PopUpAds,
    private val onPopupClick: (PopUpAds) -> (Unit),
    private val onClose: () -> (Unit)
) : BaseDialog<DialogPopupAdsBinding>(), KoinComponent {

    override val isDialogCancelable: Boolean = true
    private val analytics by inject<IFirebaseService>()

    override fun onViewReady() {

        Glide.with(requireContext())
            .load(popUpAds.imagePath.localize())
            .placeholder(requireContext().getDrawable(R.drawable.img_placeholder_featured))
            .apply(RequestOptions().transform(RoundedCorners(requireContext().resources.getDimension(R.dimen.corner_radius).toInt())))
            .centerCrop()
            .into(binding.imageBanner)

        binding.imageBanner
            .clicks()
            .subscribe { onPopupClick(popUpAds) }

        binding.actionButton
            .clicks()
            .subscribe { onClose() }
    }

    override fun onResume() {
        super.onResume()

        analytics.logView(LogType.VIEW_HOME_POPUP_ADS, this::class.java.simpleName)
    }
}
