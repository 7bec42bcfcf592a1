package com.weldavik.app.view.receipt.scan

import android.content.Context
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import app.view.base.BaseFragment
import com.jakewharton.rxbinding4.view.clicks
import com.weldavik.app.R
import com.weldavik.app.databinding.FragmentBraleVoPreviewBinding
import delegate.ArgumentDelegate
import extensions.leftButtonClicks
import extensions.rightButtonClicks
import app.ui3.ImageStitchViewModel
import navigation.setResultListener
import bralevo.BraleVoPreviewCallback
import bralevo.BraleVoPreviewFragmentArgs
import app.screen.TrackingName

class BraleVoPreviewFragment : BaseFragment<FragmentBraleVoPreviewBinding>() {

    val sharedViewModel: ImageStitchViewModel by lazy {
        ViewModelProvider(requireActivity())[ImageStitchViewModel::class.java]
    }

    private lateinit var fragmentCallback: BraleVoPreviewCallback

    /**
     * requireArguments throws if the fragment was opened without arguments.
     */
    private val args: BraleVoPreviewFragmentArgs by ArgumentDelegate(BraleVoPreviewFragmentArgs::class) {
        requireArguments()
    }

    override val screenName = "BraleVoPreviewFragment"

    override val screenType = TrackingName.VIEW_DIGITAL_RECEIPT_PREVIEW

    /**
     * Returns to originalLanding through the activity's transition rather than popping; retake
     * reuses this path.
     */
    override fun onBackPressed(): Boolean {
        (fragmentCallback as BraleVoActivity).navigateWithTransition(ActionOnlyNavDirections(R.id.originalLanding))
        return true
    }

    override fun onViewsReady() {
        binding.appBar.apply {
            setFullScreen(true)
            leftButtonClicks().subscribe {
                onBackPressed()
            }
            rightButtonClicks().subscribe {
                // The right button pops one step back, unlike the left button.
                navigateBack()
            }
        }
        binding.retakeButton.clicks().subscribe {
            onBackPressed()
        }
        binding.useButton.clicks().subscribe {
            // Does nothing until a scaled bitmap exists; the accuracy is the value seeded from the
            // activity's guideline, or 0f.
            sharedViewModel.scaledBitmap.value?.let { bitmap ->
                (fragmentCallback as BraleVoActivity).finishWithResult(bitmap, sharedViewModel.resizedState.value ?: 0f)
            }
        }
    }

    override fun onAfterViewsReady() {
        // Uses the base key without the ".long.receipt" suffix, so it does not react to the
        // activity's long-receipt dialog.
        setResultListener(
            navController = findNavController(),
            key = baseActivity.appConfig.promptDialogAction,
            lifecycleOwner = this@BraleVoPreviewFragment,
            false
        ).observe {
            if (it.getOrNull() == null) {
                navigateBack()
            }
        }
        sharedViewModel.pendingPhotos.observe(this) { photos ->
            binding.useButton.isEnabled = photos.isNotEmpty()
        }
        sharedViewModel.cropPreviewsEnabled.observe(this) {
            // Null counts as disabled; only an explicit true enables retake.
            binding.retakeButton.isEnabled = it == true
        }
        sharedViewModel.scaledBitmap.observe(this) {
            binding.previewImage.setImageBitmap(it)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            fragmentCallback = context as BraleVoPreviewCallback
        } catch (ex: ClassCastException) {
            throw ClassCastException("must be implement fragment callback")
        }
    }
}
