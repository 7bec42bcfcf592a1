package com.weldavik.app.view.receipt.form

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ImageDecoder
import android.os.Build
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Z_2

import com.weldavik.app.databinding.FragmentReceiptFormBinding
import com.weldavik.app.view.receipt.scan.BraleVoActivity

import adapters.CheckboxAction
import adapters.CheckboxItem
import app.ui.adapters.CheckboxPaymentAdapter
import adapters.CheckboxPaymentCallback
import app.view.base.BaseFragment
import app.memory.CacheHolder
import app.ui3.EditorViewModel
import app.enums.ImageSource
import extensions.amountChanges
import extensions.bind
import extensions.layoutClicks
import extensions.selectionClicks
import receiptform.ReceiptFormListener
import app.viewmodel.ReportViewModel
import app.screen.TrackingName
import com.weldavik.app.widget.base.observable.clicks
import ui.findNavController
import app.dialog.StatisticUtil
import util.observeResult

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel

import java.util.Random

class ReceiptFormFragment : BaseFragment<FragmentReceiptFormBinding>(), CheckboxPaymentCallback {
    override val screenType = TrackingName.VIEW_DIGITAL_RECEIPT_FORM

    override val screenName = "ReceiptFormFragment"

    private val adapter by lazy { CheckboxPaymentAdapter(this) }
    private val formViewModel: ReportViewModel by activityViewModel()
    private val imageViewModel: EditorViewModel by activityViewModel()

    private lateinit var listener: ReceiptFormListener
    private val scanResultHolder: Lazy<CacheHolder> = inject()

    private val resultLauncher = registerForActivityResult(Z_2(2)) {
        adapter.notifyDataSetChanged()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity must implement ReceiptFormListener. Otherwise attaching fails with a
        // ClassCastException.
        try {
            this.listener = context as ReceiptFormListener
        } catch (castException: ClassCastException) {
            /** The activity does not implement the listener.  */
            throw ClassCastException("must be implement fragment callback")
        }
    }

    override fun onViewsReady() {
        with(binding) {
            recyclerView.bind(adapter)
            summaryText.paint.isUnderlineText = true
            summaryText.clicks().subscribe {
                listener.onNavigateToSummaryFragment()
            }
            shopSelectionView.selectionClicks().subscribe {
                listener.onNavigateToShopSelection()
            }
            previewView.binding.receiptLayout.layoutClicks().subscribe {
                listener.onNavigateToReceiptViewFragment()
            }
            previewView.binding.deleteButton.clicks().subscribe {
                // Deleting always clears position 0, the bitmap shown in the preview.
                imageViewModel.updateBitmap(position = 0, bitmap = null)
            }
            dateSelectionView.selectionClicks().subscribe {
                listener.onNavigateToDateSelection()
            }
            amountEditText.amountChanges().subscribe {
                formViewModel.applyAmount(it)
            }
            viewMerchantButton.clicks().subscribe {
                listener.onNavigateToMerchantFragment()
            }

            clearButton.clicks().subscribe {
                // The amount field is emptied before the view model resets its own state.
                amountEditText.setText("")
                formViewModel.resetViews()
            }

            submitButton.clicks().subscribe {
                formViewModel.onSubmit()
            }
        }
    }

    override fun onAfterViewsReady() {
        findNavController()
            .observeResult(
                "${parentActivity.appConstants.keyPrefix}.upload.fail.receipt_submitted",
                viewLifecycleOwner,
                false
            )
            .onResult {
                // A submitted receipt closes the whole activity, not just this fragment.
                activity?.finish()
            }

        findNavController()
            .observeResult(
                "${parentActivity.appConstants.keyPrefix}.upload.fail.receipt.used",
                viewLifecycleOwner,
                false
            )
            .onResult { }

        findNavController()
            .observeResult(
                "${parentActivity.appConstants.keyPrefix}.limit.exceed",
                viewLifecycleOwner,
                false
            )
            .onResult {
                // Exceeding the limit also closes the activity.
                activity?.finish()
            }

        findNavController()
            .observeResult(
                parentActivity.appConstants.resultKey,
                viewLifecycleOwner,
                false
            )
            .onResult {
                imageViewModel.reset(isSaved = false)
            }

        formViewModel.sortOrder.observe(viewLifecycleOwner, ::respond)

        formViewModel.error.observe(viewLifecycleOwner, ::respond)

        formViewModel.selection.observe(viewLifecycleOwner, ::respond)

        formViewModel.page.observe(viewLifecycleOwner, ::respond)

        formViewModel.pageCount.observe(viewLifecycleOwner, ::respond)

        formViewModel.query.observe(viewLifecycleOwner, ::respond)

        formViewModel.progress.observe(viewLifecycleOwner, ::respond)

        formViewModel.retryCount.observe(viewLifecycleOwner, ::respond)

        formViewModel.message.observe(viewLifecycleOwner, ::respond)

        // saving has two observers. This one resets unsaved images once saving ends, and the one
        // below locks the form while saving runs.
        formViewModel.saving.observe(viewLifecycleOwner) {
            if (!it) {
                imageViewModel.reset(isSaved = false)
            }
        }

        formViewModel.titleState.observe(viewLifecycleOwner) { if (it) formViewModel.resetViews() }

        // Every view under the root is disabled while saving, so no field can change mid-submit.
        formViewModel.saving.observe(viewLifecycleOwner) { isSaving ->
            setViewGroupEnabled(binding.root, !isSaving)
        }

        imageViewModel.exportState.observe(viewLifecycleOwner) { hasExported ->
            if (!hasExported) return@observe

            // The form submits only when no item lacks an image. If the item list has no value
            // yet, find yields null and the form submits as well.
            if (imageViewModel.items.value?.find { it.image == null } == null) {
                formViewModel.onSubmit()
            }
        }

        // Ending a busy period applies the same all-images-present check before submitting.
        imageViewModel.busyState.observe(viewLifecycleOwner) { isBusy ->
            if (!isBusy) {
                if (imageViewModel.items.value?.find { it.image == null } == null) {
                    formViewModel.onSubmit()
                }
            }
        }

        imageViewModel.previewState.observe(viewLifecycleOwner) { bitmap ->
            binding.previewView.binding.ivSelectedItem.setImageBitmap(bitmap)
        }

        // The submit button's enabled state is also written by the adjust and save observers.
        // Whichever emits last decides it.
        imageViewModel.items.observe(viewLifecycleOwner) { items ->
            binding.submitButton.isEnabled = items.isNotEmpty()
        }

        imageViewModel.updatedItem.observe(viewLifecycleOwner) {
            adapter.notifyDataSetChanged()

            imageViewModel.reset(isSaved = false)
        }

        imageViewModel.adjustState.observe(viewLifecycleOwner) {
            binding.submitButton.isEnabled = !it
        }

        imageViewModel.rotateState.observe(viewLifecycleOwner) {
            binding.previewView.setRotationMode(degree = it)
        }

        imageViewModel.flipState.observe(viewLifecycleOwner) {
            binding.dateSelectionView.setText(it)
        }

        imageViewModel.undoState.observe(viewLifecycleOwner) {
            binding.shopSelectionView.setText(it)
        }

        imageViewModel.selectedBitmap.observe(viewLifecycleOwner) { bitmap ->
            binding.previewView.binding.deleteButton.visibility =
                if (bitmap != null) View.VISIBLE else View.GONE
        }

        imageViewModel.filterState.observe(viewLifecycleOwner) {
            binding.amountEditText.setText(it)
        }

        imageViewModel.saveState.observe(viewLifecycleOwner) {
            binding.submitButton.isEnabled = it
        }

        imageViewModel.pendingBitmap.observe(viewLifecycleOwner) {
            adapter.notifyDataSetChanged()
        }

        imageViewModel.cropState.observe(viewLifecycleOwner) {
            binding.viewMerchantButton.isEnabled = it
        }

        imageViewModel.transformState.observe(viewLifecycleOwner) {
            binding.previewView.setRotationMode(degree = it)
        }

        imageViewModel.errorFlag.observe(viewLifecycleOwner) {
            if (it) {
                // On error, selection falls back to the first item, or to null when the list is
                // empty.
                imageViewModel.selectedItem.postValue(
                    imageViewModel.items.value?.firstOrNull()
                )
            }
        }

        imageViewModel.doneState.observe(viewLifecycleOwner) {
            with(adapter) {
                // Every row is unchecked, while the rows themselves are kept.
                setItems(items.map { it.copy(checked = false) })
            }
        }

        imageViewModel.cancelFlag.observe(viewLifecycleOwner) {
            if (it) {
                formViewModel.onSubmit()
            }
        }

        imageViewModel.resetFlag.observe(viewLifecycleOwner) {
            imageViewModel.reset(isSaved = true)
        }
    }

    override fun onSlipAccepted(item: CheckboxItem) {
        adapter.replaceFirstMatch(
            item = item.copy(image = null),
            matcher = { it.slipId == item.slipId }
        )

        // The image is cleared in both the adapter copy and the view-model item. The selection is
        // reposted only when the cleared item is the selected one, so the preview refreshes.
        imageViewModel.items.value?.find { it.id == item.slipId }?.run {
            image = null

            val selectedItem = imageViewModel.selectedItem
            val current = selectedItem.value
            if (current != null && id == current.id) {
                selectedItem.postValue(this)
            }

            imageViewModel.reset(isSaved = false)
        }
    }

    override fun onSlipRejected(item: CheckboxItem) {
        when (item.action) {
            CheckboxAction.Viewer -> {
                launchScan(item.slipId)
            }

            CheckboxAction.Editor -> {
                // On an emulator, a random solid-colour 1000x1000 ARGB_8888 bitmap, about
                // 4,000,000 bytes, stands in for a picked image.
                if (StatisticUtil.isEmulator) {
                    val bitmap = Bitmap.createBitmap(1000, 1000, Bitmap.Config.ARGB_8888)
                    val canvas = Canvas(bitmap)
                    val random = Random()
                    canvas.drawColor(
                        Color.argb(255, random.nextInt(256), random.nextInt(256), random.nextInt(256))
                    )
                    imageViewModel.updateBitmap(position = item.slipId, bitmap = bitmap)
                } else {
                    // If the storage permission is denied, nothing happens and the slip is left
                    // unchanged.
                    parentActivity.fragmentTagHelper
                        .lookup("android.permission.READ_EXTERNAL_STORAGE")
                        .subscribe { granted ->
                            if (granted) {
                                val intent =
                                    Intent(Intent.ACTION_GET_CONTENT).apply {
                                        addCategory(Intent.CATEGORY_OPENABLE)
                                        type = "image/*"
                                    }
                                // The slip id is added to the request code so onActivityResult can
                                // tell which slip the picked image belongs to.
                                startActivityForResult(
                                    intent,
                                    parentActivity.appConstants.galleryRequestCode + item.slipId
                                )
                            }
                        }
                }
            }

            else -> Unit
        }
    }

    override fun onSlipChanged(item: CheckboxItem) {
        // Exactly one row stays checked, the one whose slipId matches the changed item.
        adapter.setItems(
            adapter.items
                .map { it.copy(checked = it.slipId == item.slipId) }
        )

        imageViewModel.apply {
            selectedItem.postValue(
                items.value?.find { it.id == item.slipId }
            )
        }
    }

    // Enables or disables the group and every view below it.
    private fun setViewGroupEnabled(group: ViewGroup, enabled: Boolean) {
        group.isEnabled = enabled
        val childCount = group.childCount
        for (index in 0 until childCount) {
            val child = group.getChildAt(index)
            child.isEnabled = enabled
            // Clickability follows the enabled flag, so re-enabling makes every descendant
            // clickable.
            child.isClickable = enabled
            if (child is ViewGroup) {
                setViewGroupEnabled(child, enabled)
            }
        }
    }

    private fun launchScan(position: Int) {
        if (StatisticUtil.isEmulator) {
            val bitmap = Bitmap.createBitmap(1000, 1000, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            val random = Random()
            canvas.drawColor(
                Color.argb(255, random.nextInt(256), random.nextInt(256), random.nextInt(256))
            )

            // On an emulator, position 0 feeds the selected-bitmap preview. Every other position
            // goes through updateBitmap.
            if (position == 0) {
                imageViewModel.selectedBitmap.postValue(bitmap)
            } else {
                imageViewModel.updateBitmap(position = position, bitmap = bitmap)
            }

            return
        }

        val intent = Intent(requireContext(), BraleVoActivity::class.java)
        // The guideline extra is null when cameraState has no value.
        intent.putExtra("key.accuracy.guideline", formViewModel.cameraState.value?.content)
        startActivityForResult(intent, parentActivity.appConstants.scanRequestCode + position)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // Cancelled or failed results return early, so the slip keeps whatever bitmap it already
        // had.
        if (resultCode != Activity.RESULT_OK) return

        // A scan for position 0 returns exactly scanRequestCode, so it is handled here and never
        // reaches the id lookup.
        if (requestCode == parentActivity.appConstants.scanRequestCode) {
            imageViewModel.updateBitmap(
                position = 0,
                bitmap =
                    try {
                        // Any failure reading the cached scan becomes a null bitmap rather than a
                        // crash. Position 0 is then updated with null.
                        scanResultHolder.value.get<Bitmap>("key.bitmap")
                    } catch (_: Exception) {
                        null
                    }
            )

            // Posts 0f when the accuracy extra is absent, and null when no intent came back.
            imageViewModel.progress.postValue(
                intent?.getFloatExtra(
                    "key.accuracy",
                    0f
                )
            )
        } else {
            // Gallery requests are sent as galleryRequestCode plus the slip id and scans as
            // scanRequestCode plus the position, so subtracting an item's id recovers the base.
            // With a scan code of 100, request 103 maps to item id 3. The first matching item
            // wins.
            imageViewModel.items.value?.find {
                (requestCode - it.id == parentActivity.appConstants.galleryRequestCode) ||
                        requestCode - it.id == parentActivity.appConstants.scanRequestCode
            }?.let { item ->
                imageViewModel.updateBitmap(
                    position = item.id,
                    bitmap =
                        when (item.source) {
                            // Camera results for other slips read the same cache key as the
                            // position-0 scan.
                            ImageSource.CAMERA -> {
                                try {
                                    scanResultHolder
                                        .value.get<Bitmap>("key.bitmap")
                                } catch (_: Exception) {
                                    null
                                }
                            }

                            ImageSource.GALLERY -> {
                                val uri = intent?.data

                                if (uri == null)
                                    null
                                else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
                                    ImageDecoder.decodeBitmap(
                                        ImageDecoder.createSource(requireContext().contentResolver, uri)
                                    )
                                else
                                    @Suppress("DEPRECATION")
                                    MediaStore.Images.Media.getBitmap(requireContext().contentResolver, uri)
                            }

                            // A slip with no source gets a null bitmap.
                            ImageSource.NONE -> null
                        }
                )
            }
        }
    }
}
