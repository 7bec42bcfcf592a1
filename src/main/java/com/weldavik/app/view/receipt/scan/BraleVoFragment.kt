package com.weldavik.app.view.receipt.scan

import android.Manifest
import android.content.Context
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.view.base.BaseFragment
import com.weldavik.app.widget.base.observable.clicks
import com.weldavik.app.R
import com.weldavik.app.databinding.FragmentBraleVoBinding
import androidx.camera.view.PreviewView
import androidx.lifecycle.LifecycleOwner
import com.weldavik.app.extension.Event
import com.weldavik.app.extension.permissions
import com.weldavik.app.service.CameraService
import com.weldavik.app.service.base.ICameraService
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import org.koin.android.ext.android.get
import org.koin.core.parameter.parametersOf
import com.tormera.ui_utils.extension.hide
import extensions.leftClicks
import extensions.rightClicks
import com.tormera.ui_utils.extension.show
import com.weldavik.app.view.receipt.viewModel.BraleVoViewModel
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import bralevo.BraleVoCallback
import app.screen.TrackingName

class BraleVoFragment : BaseFragment<FragmentBraleVoBinding>() {

    /**
     * Scoped to the activity, so the activity and both fragments share the same state.
     */
    val scanViewModel: BraleVoViewModel by activityViewModel()

    private lateinit var fragmentCallback: BraleVoCallback

    /**
     * Local copy of partsOfReceipt, replaced wholesale on each emission and cleared by
     * resetPreviews.
     */
    private val pendingImages = arrayListOf<android.graphics.Bitmap>()

    /** The camera, bound to the preview view and its lifecycle; each new view gets its own. */
    private lateinit var viewModelLazy: ICameraService

    private val permissionHelper get() = permissions

    override val screenName = "BraleVoFragment"

    override val screenType = TrackingName.VIEW_DIGITAL_RECEIPT_SCAN

    /**
     * Back is always consumed; it only navigates while no shot is being taken.
     */
    fun onBackPressed(): Boolean {
        if (scanViewModel.receiptCapturing.value != true) {
            goBack()
        }
        return true
    }

    override fun onViewCreated(view: android.view.View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModelLazy = get { parametersOf(binding.previewView, viewLifecycleOwner) }
        // Back from the preview the view is made again, and its new preview needs the camera. The
        // first view starts it in loadData, once the permission is granted.
        if (initialized) viewModelLazy.startCamera()
    }

    override fun onViewsReady() {
        binding.appBar.apply {
            setFullScreen(true)
            leftClicks().subscribe {
                onBackPressed()
            }
            rightClicks().subscribe {
                resetPreviews()
            }
        }
        binding.cameraButton.clicks().subscribe {
            // Setting this true also hides the camera button through the observer in
            // onAfterViewsReady.
            scanViewModel.receiptCapturing.value = true
            viewModelLazy.takePicture().take(1).observeOn(AndroidSchedulers.mainThread()).subscribe({ bitmap ->
                scanViewModel.partOfReceipt.value = Event(bitmap)
            }, {
                // A failed shot ends the capture, so the camera button shows again.
                scanViewModel.receiptCapturing.value = false
            })
        }
        binding.actionButton.clicks().subscribe {
            resetPreviews()
        }
        binding.captureButton.clicks().subscribe {
            // The parts are stitched to the preview's size: height before width.
            findNavController().navigate(BraleVoFragmentDirections.actionScanToPreview(false,
                binding.previewView.height.toFloat(), binding.previewView.width.toFloat()))
        }
    }

    override fun onAfterViewsReady() {
        scanViewModel.partsOfReceipt.observe(viewLifecycleOwner) {
            pendingImages.clear()
            pendingImages.addAll(it)
            // None taken shows the "none" status; 1 to 4 parts "detected"; the fifth, the last, clears it.
            binding.statusText.text = when {
                it.isEmpty() -> formatString(R.string.receipt_status_none)
                it.size < 5 -> formatString(R.string.receipt_status_detected)
                else -> ""
            }
            binding.captureButton.isEnabled = it.isNotEmpty()
        }
        scanViewModel.partOfReceipt.observe(viewLifecycleOwner) {
            // getContentIfNotHandled delivers a part once, so re-observing does not add it twice.
            it?.getContentIfNotHandled()?.let { bitmap ->
                binding.imageView.setImageBitmap(bitmap)
                scanViewModel.partsOfReceipt.value = pendingImages + bitmap
                scanViewModel.receiptCapturing.value = false
            }
        }
        scanViewModel.receiptCapturing.observe(viewLifecycleOwner) {
            val limitReached = pendingImages.size == 5
            binding.progressBar.visibility = if (it == true && !limitReached) android.view.View.VISIBLE else android.view.View.GONE
            binding.cameraButton.visibility = if (it != true && !limitReached) android.view.View.VISIBLE else android.view.View.INVISIBLE
        }
    }

    private fun resetPreviews() {
        pendingImages.clear()
        binding.imageView.setImageDrawable(null)
        binding.overlayImage.setImageDrawable(null)
        binding.overlayLayout.show()
        binding.cameraButton.show()
        scanViewModel.clearReferences()
    }

    override fun loadData() {
        // Denying the camera permission leaves the screen instead of showing a dead preview.
        permissionHelper.request(Manifest.permission.CAMERA).subscribe { granted ->
            if (!granted) {
                goBack()
            } else {
                viewModelLazy.startCamera()
            }
        }
        resetPreviews()
        // The last part is reset so an earlier shot is not replayed on entry.
        scanViewModel.apply {
            receiptCapturing.value = false
            partsOfReceipt.value = emptyList()
            partOfReceipt.value = Event(null)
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
            factory<ICameraService> { (view: PreviewView, owner: LifecycleOwner) -> CameraService(get(), view, owner) }
        })
        super.onCreate(savedInstanceState)
    }
}
