package com.weldavik.app.view.receipt.scan

import android.Manifest
import android.content.Context
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.view.base.BaseFragment
import com.jakewharton.rxbinding4.view.clicks
import com.jakewharton.rxbinding4.view.touches
import com.weldavik.app.R
import com.weldavik.app.databinding.FragmentBraleVoBinding
import component.ReceiptScanComponent
import app.lifecycle.observer.SingleUseValue
import com.tormera.ui_utils.extension.hide
import extensions.leftButtonClicks
import extensions.rightButtonClicks
import com.tormera.ui_utils.extension.show
import app.ui3.ImageStitchViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import bralevo.BraleVoCallback
import app.screen.TrackingName

class BraleVoFragment : BaseFragment<FragmentBraleVoBinding>() {

    /**
     * Scoped to the activity, so the activity and both fragments share the same state.
     */
    val viewModel: ImageStitchViewModel by lazy {
        ViewModelProvider(requireActivity())[ImageStitchViewModel::class.java]
    }

    private lateinit var fragmentCallback: BraleVoCallback

    /**
     * Local copy of pendingPhotos, replaced wholesale on each emission and cleared by
     * resetPreviews.
     */
    private val pendingImages = arrayListOf<Any>()

    private val viewModelLazy: BraleVoViewModel by viewModel()

    override val screenName = "BraleVoFragment"

    override val screenType = TrackingName.VIEW_DIGITAL_RECEIPT_SCAN

    /**
     * Back is always consumed; it only navigates while no preview selection is in progress.
     */
    override fun onBackPressed(): Boolean {
        if (viewModel.previewSelectState.value != true) {
            navigateBack()
        }
        return true
    }

    override fun onViewsReady() {
        binding.appBar.apply {
            setFullScreen(true)
            leftButtonClicks().subscribe {
                onBackPressed()
            }
            rightButtonClicks().subscribe {
                resetPreviews()
            }
        }
        binding.captureButton.clicks().subscribe {
            // Setting this true also disables the capture button through the observer in
            // onAfterViewsReady.
            viewModel.previewSelectState.postValue(true)
        }
        binding.retakeButton.clicks().subscribe {
            resetPreviews()
        }
        binding.previewButton.clicks().subscribe {
            findNavController().navigate(R.id.braleVoPreviewFragment)
        }
        binding.previewView!!.touches().subscribe {
        }
    }

    override fun onAfterViewsReady() {
        viewModel.pendingPhotos.observe(this) {
            pendingImages.clear()
            pendingImages.addAll(it)
        }
        viewModel.viewResult.observe(this) {
            // getIfNotUsed delivers a result once, so re-observing after a configuration change
            // does not finish twice.
            it?.getIfNotUsed()?.let { result ->
                (fragmentCallback as BraleVoActivity).finishWithResult(result.bitmap, result.accuracy ?: 0f)
            }
        }
        viewModel.previewSelectState.observe(this) {
            binding.captureButton.isEnabled = it != true
        }
    }

    private fun resetPreviews() {
        pendingImages.clear()
        binding.currentReceiptImageView.setImageDrawable(null)
        binding.previousReceiptImageView.setImageDrawable(null)
        binding.controlsLayout.show()
        binding.captureButton.show()
        binding.retakeButton.hide()
        binding.previewButton.hide()
    }

    override fun loadData() {
        // Denying the camera permission leaves the screen instead of showing a dead preview.
        permissionHelper.request(Manifest.permission.CAMERA).subscribe { granted ->
            if (!granted) {
                navigateBack()
            }
        }
        resetPreviews()
        // postValue applies these asynchronously; viewResult is reset so an earlier result is not
        // replayed on entry.
        viewModel.apply {
            previewSelectState.postValue(false)
            pendingPhotos.postValue(emptyList())
            viewResult.postValue(SingleUseValue(null))
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must implement BraleVoCallback; any other host fails at attach time.
        try {
            fragmentCallback = context as BraleVoCallback
        } catch (ex: ClassCastException) {
            throw ClassCastException("must be implement fragment callback")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Registers the scan dependency before the fragment is created
        loadKoinModules(module {
            single<ReceiptScanComponent> { ReceiptScanComponent() }
        })
        super.onCreate(savedInstanceState)
    }
}
