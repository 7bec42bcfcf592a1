package com.weldavik.app.dialog

import ads.AdSet
import app.core.AnalyticsTracker
import app.dialog.base.BaseDialog
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.jakewharton.rxbinding4.view.clicks
import com.weldavik.app.R
import com.weldavik.app.databinding.DialogPopupAdsBinding
import media.toMediaUrl
import org.koin.core.component.KoinComponent
import org.koin.core.inject
import app.screen.TrackingName

class PopupAdsDialog(
    private val popUpAds: AdSet,
    private val onPopupClick: (AdSet) -> (Unit),
    private val onClose: () -> (Unit)
) : BaseDialog<DialogPopupAdsBinding>(), KoinComponent {

    override val isDialogCancelable: Boolean = true
    private val analytics by inject<AnalyticsTracker>()

    override fun onViewReady() {

        // The corner radius dimension is truncated to whole pixels by toInt().
        Glide.with(requireContext())
            .load(popUpAds.imagePath.toMediaUrl())
            .placeholder(requireContext().getDrawable(R.drawable.img_placeholder_featured))
            .apply(RequestOptions().transform(RoundedCorners(requireContext().resources.getDimension(R.dimen.corner_radius).toInt())))
            .centerCrop()
            .into(binding.imageView)

        // The dialog does not dismiss itself here; the callback receives the ad set.
        binding.imageView
            .clicks()
            .subscribe { onPopupClick(popUpAds) }

        // Only invokes onClose; dismissing is up to that callback.
        binding.closeButton
            .clicks()
            .subscribe { onClose() }
    }

    override fun onResume() {
        super.onResume()

        analytics.logScreenView(TrackingName.VIEW_HOME_POPUP_ADS, this::class.java.simpleName)
    }
}
