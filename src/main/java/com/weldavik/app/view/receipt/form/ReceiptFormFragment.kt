/*
 * Runs a receipt-submission form: the user picks a shop, a purchase date, an amount, a scanned
 * receipt and a payment method with its slip images, then submits it. Click handlers write into
 * ReceiptFormViewModel, and the observers set up in onAfterViewsReady copy those values back into
 * the views. Form info such as shops, payment methods, amount limits and the allowed receipt age
 * comes from SharedReceiptViewModel and is copied into the form's view model whenever it changes.
 * The shop list returns through the result launcher, while scans and gallery picks return through
 * onActivityResult with request codes offset by a position or a slip id.
 */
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

import androidx.activity.result.contract.ActivityResultContracts

import com.weldavik.app.databinding.FragmentReceiptFormBinding
import com.weldavik.app.view.receipt.scan.BraleVoActivity

import com.weldavik.app.model.enums.MobileAction
import com.weldavik.app.adapter.PaymentSlipViewItem
import com.weldavik.app.adapter.ReceiptPaymentSlipAdapter
import com.weldavik.app.adapter.ReceiptPaymentSlipAdapter.AdapterCallback
import app.view.base.BaseFragment
import com.weldavik.app.manager.base.IFileManager
import com.weldavik.app.view.receipt.viewModel.ReceiptFormViewModel
import com.weldavik.app.extension.formatToDate
import com.weldavik.app.extension.promptDialog
import com.weldavik.app.extension.bottomCalendar
import com.weldavik.app.extension.navCallback
import com.weldavik.app.extension.numberFormat
import com.jakewharton.rxbinding4.widget.textChanges
import java.util.Date
import com.weldavik.app.model.receipt.TransactionShop
import com.weldavik.app.NavigationGraphPointsRegistrationDirections
import com.weldavik.app.R
import points.PointsRegistrationCallback
import com.weldavik.app.viewModel.SharedReceiptViewModel
import app.screen.TrackingName
import com.weldavik.app.widget.base.observable.clicks
import androidx.navigation.fragment.findNavController
import com.tormera.ui_utils.extension.gone
import com.tormera.ui_utils.extension.visible

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel

import java.io.File

/**
 * Both view models are scoped to the activity, so the form state outlives this fragment's view and
 * is shared with other fragments of the same activity. As the AdapterCallback, this fragment
 * receives the slip adapter's select, add and delete events.
 */
class ReceiptFormFragment : BaseFragment<FragmentReceiptFormBinding>(), AdapterCallback {
    override val screenType = TrackingName.VIEW_DIGITAL_RECEIPT_FORM

    override val screenName = "ReceiptFormFragment"

    /**
     * The adapter is lazy because it takes this fragment as its callback, and it is first used in
     * onViewsReady.
     */
    private val adapter by lazy { ReceiptPaymentSlipAdapter(this) }
    private val sharedReceiptViewModel: SharedReceiptViewModel by activityViewModel()
    private val receiptFormViewModel: ReceiptFormViewModel by activityViewModel()

    private lateinit var listener: PointsRegistrationCallback
    /**
     * Scanned bitmaps are not taken from the returned intent; they are read from this injected
     * file manager under "key.bitmap" once a scan activity reports success.
     */
    private val scanResultHolder: Lazy<IFileManager<Bitmap, File>> = inject()

    /**
     * The launcher is registered while the fragment is constructed, because the Activity Result
     * API needs registration before the fragment starts. A result with no data or no shop extra
     * leaves the current selection as it is.
     */
    private val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // The shop list hands back the chosen shop.
        @Suppress("DEPRECATION")
        it.data?.getParcelableExtra<TransactionShop>("key.selected.shop")?.let { shop -> receiptFormViewModel.selectedShop.value = shop }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity must implement PointsRegistrationCallback. Otherwise attaching fails with a
        // ClassCastException.
        try {
            this.listener = context as PointsRegistrationCallback
        } catch (castException: ClassCastException) {
            /** The activity does not implement the listener.  */
            throw ClassCastException("must be implement fragment callback")
        }
    }

    override fun onViewsReady() {
        with(binding) {
            recyclerView.adapter = adapter
            summaryText.paint.isUnderlineText = true
            summaryText.clicks().subscribe {
                // The shop's sample receipt.
                receiptFormViewModel.shopSampleUrl.value?.let { findNavController().navigate(NavigationGraphPointsRegistrationDirections.actionToPreviewSample(it)) }
            }
            // The shop list receives every known shop and the current selection. If the shops have
            // not arrived, it receives an empty list.
            secondInput.clicks().subscribe {
                val intent = Intent(requireContext(), ReceiptShopListActivity::class.java)
                intent.putParcelableArrayListExtra("key.shops", ArrayList(sharedReceiptViewModel.shopList.value?.peekContent().orEmpty()))
                receiptFormViewModel.selectedShop.value?.let { intent.putExtra("key.selected.shop", it) }
                resultLauncher.launch(intent)
            }
            // The calendar allows dates from receiptBeforeDays before now up to today. For
            // example, 7 days gives now minus 7 × 86,400,000 = 604,800,000 ms. A missing value
            // counts as 0 days, so the range starts at the current moment. The date is preselected
            // as the chosen date, or today if none is set. The picked date comes back through
            // navCallback in onAfterViewsReady under the same key.
            firstInput.clicks().subscribe {
                // The date of purchase: from receiptBeforeDays ago up to today.
                findNavController().bottomCalendar("${parentActivity.appConstants.REQUEST_KEY_BOTTOM_CALENDAR}.receipt.form",
                    Date(System.currentTimeMillis() - (receiptFormViewModel.receiptBeforeDays.value ?: 0) * 86_400_000L), Date(), receiptFormViewModel.transactionDate.value ?: Date())
            }
            // Commas are stripped before parsing, so "1,250.50" is stored as 1250.5, while empty
            // or non-numeric text is stored as null.
            amountInput.binding.inputField.textChanges().subscribe {
                receiptFormViewModel.transactionAmount.value = it.toString().replace(",", "").toDoubleOrNull()
            }
            previewView.clicks().subscribe {
                // Only an empty receipt slot opens the scanner.
                if (receiptFormViewModel.digitalReceipt.value == null) launchScan(0)
            }
            previewView.binding.closeImage.clicks().subscribe {
                // Deleting clears the scanned receipt shown in the preview.
                receiptFormViewModel.digitalReceipt.value = null
            }
            // Resets the form in the same way a successful submit does: it empties the amount
            // field and clears the view model's references.
            secondaryButton.clicks().subscribe {
                amountInput.binding.inputField.setText("")
                receiptFormViewModel.clearReferences()
            }

            submitButton.clicks().subscribe {
                // Today's approved amount and this one may not pass the daily limit.
                val limit = receiptFormViewModel.transactionAmountMaxLimit.value ?: 0.0
                // A missing submitted total, amount or limit counts as 0.0. For example, a
                // submitted total of 800.0, an amount of 300.0 and a limit of 1000.0 give 1100.0 >
                // 1000.0, so the dialog shows the limit as a whole number. A total exactly equal
                // to the limit is submitted. With no limit value, any positive total opens the
                // dialog.
                if ((receiptFormViewModel.transactionAmountSubmitted.value ?: 0.0) + (receiptFormViewModel.transactionAmount.value ?: 0.0) > limit)
                    findNavController().promptDialog("${parentActivity.appConstants.REQUEST_KEY_PROMPT_DIALOG}.limit.exceed", getString(R.string.receipt_limit_title),
                        getString(R.string.receipt_limit_message, limit.toInt().numberFormat()), getString(R.string.prompt_ok))
                else receiptFormViewModel.submitReceiptForm()
            }
        }
    }

    override fun onAfterViewsReady() {
        // This listens on the same key that the firstInput click passes to bottomCalendar, and
        // each date it receives becomes the transaction date.
        findNavController().navCallback<Date>("${parentActivity.appConstants.REQUEST_KEY_BOTTOM_CALENDAR}.receipt.form", viewLifecycleOwner)
            .subscribe { receiptFormViewModel.transactionDate.value = it }
        // A receipt already submitted, or the daily limit passed, closes the whole activity.
        listOf(".upload.fail.receipt_submitted", ".limit.exceed").forEach { key ->
            findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<Any?>("${parentActivity.appConstants.REQUEST_KEY_PROMPT_DIALOG}$key")
                ?.observe(viewLifecycleOwner) { activity?.finish() }
        }
        // Both view models drive the same loading indicator, so the last one to emit decides
        // whether it is visible. peekContent reads the event without consuming it, whereas
        // getContentIfNotHandled below acts on each event only once.
        sharedReceiptViewModel.isLoading.observe(viewLifecycleOwner) { setVisible(it.peekContent()) }
        receiptFormViewModel.isLoading.observe(viewLifecycleOwner) { setVisible(it.peekContent()) }

        // The form info: the shops, the payment methods, the limits and the receipt's age.
        sharedReceiptViewModel.getInfoFail.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { checkAccess(it, true) }
        }
        // Every copy uses peekContent, so the values are reapplied each time the view is
        // recreated. The payment methods are copied into a new mutable list.
        sharedReceiptViewModel.paymentMethods.observe(viewLifecycleOwner) { receiptFormViewModel.paymentMethods.value = it.peekContent().toMutableList() }
        sharedReceiptViewModel.receiptBeforeDays.observe(viewLifecycleOwner) { receiptFormViewModel.receiptBeforeDays.value = it.peekContent() }
        sharedReceiptViewModel.transactionAmountMinLimit.observe(viewLifecycleOwner) { receiptFormViewModel.transactionAmountMinLimit.value = it.peekContent() }
        sharedReceiptViewModel.transactionAmountMaxLimit.observe(viewLifecycleOwner) { receiptFormViewModel.transactionAmountMaxLimit.value = it.peekContent() }
        sharedReceiptViewModel.transactionAmountSubmitted.observe(viewLifecycleOwner) { receiptFormViewModel.transactionAmountSubmitted.value = it.peekContent() }
        sharedReceiptViewModel.hasReceiptQuota.observe(viewLifecycleOwner) { receiptFormViewModel.hasReceiptQuota.value = it.peekContent() }

        // A chosen shop supplies its name in the current locale and its sample URL. A null shop
        // clears both, which empties secondInput and hides summaryText.
        receiptFormViewModel.selectedShop.observe(viewLifecycleOwner) { shop ->
            receiptFormViewModel.shopName.value = shop?.name(locale)
            receiptFormViewModel.shopSampleUrl.value = shop?.sampleReceiptUrl
        }
        receiptFormViewModel.shopName.observe(viewLifecycleOwner) { binding.secondInput.text = it.orEmpty() }
        receiptFormViewModel.shopSampleUrl.observe(viewLifecycleOwner) { if (it.isNullOrEmpty()) binding.summaryText.gone() else binding.summaryText.visible() }
        receiptFormViewModel.transactionDate.observe(viewLifecycleOwner) { binding.firstInput.text = it?.formatToDate(requireContext()).orEmpty() }
        receiptFormViewModel.digitalReceipt.observe(viewLifecycleOwner) { binding.previewView.receiptImage = it }
        receiptFormViewModel.transactionAmountError.observe(viewLifecycleOwner) { binding.amountInput.hasError = it }

        // One row per payment method; the selected one is ticked and shows its e-payment receipt.
        receiptFormViewModel.paymentMethods.observe(viewLifecycleOwner) { updateSlips() }
        // A change to either the method list or the selection rebuilds every row through
        // updateSlips.
        receiptFormViewModel.selectedPaymentMethod.observe(viewLifecycleOwner) { updateSlips() }

        receiptFormViewModel.enableNext.observe(viewLifecycleOwner) {
            binding.submitButton.isEnabled = it
        }

        // The form is locked while it is being sent, so no field can change mid-submit.
        receiptFormViewModel.isLoading.observe(viewLifecycleOwner) { isSaving ->
            setViewGroupEnabled(binding.footerLayout, !isSaving.peekContent())
        }

        // This runs once per event. It resets the form like secondaryButton, scrolls back to the
        // top, and sends a fresh Event to the shared view model.
        receiptFormViewModel.submitReceiptFormSuccess.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let {
                binding.amountInput.binding.inputField.setText("")
                receiptFormViewModel.clearReferences()
                binding.scrollView.smoothScrollTo(0, 0)
                sharedReceiptViewModel.submitReceiptSuccess.value = com.weldavik.app.extension.Event(Unit)
            }
        }
        receiptFormViewModel.submitReceiptFormFail.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { checkAccess(it, true) }
        }
        // This dialog's key is one of the two keys watched above, so a result posted under it
        // finishes the activity.
        receiptFormViewModel.submitReceiptFailReceiptSubmitted.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let {
                findNavController().promptDialog("${parentActivity.appConstants.REQUEST_KEY_PROMPT_DIALOG}.upload.fail.receipt_submitted",
                    getString(R.string.receipt_upload_fail_title), getString(R.string.receipt_upload_fail_submitted), getString(R.string.prompt_ok))
            }
        }
        // The key for this dialog is not among the watched keys, so this dialog leaves the form
        // open.
        receiptFormViewModel.submitReceiptFailReceiptUsed.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let {
                findNavController().promptDialog("${parentActivity.appConstants.REQUEST_KEY_PROMPT_DIALOG}.upload.fail.receipt.used",
                    getString(R.string.receipt_upload_fail_title), getString(R.string.receipt_upload_fail_used), getString(R.string.prompt_ok))
            }
        }
    }

    /**
     * Rows are rebuilt from the view model's current values, and every row is replaced. For
     * example, methods with ids 1 and 2 and a selection with id 2 produce rows checked false and
     * true. With no selection, no row is checked.
     */
    private fun updateSlips() {
        val selected = receiptFormViewModel.selectedPaymentMethod.value
        adapter.replaceAll(receiptFormViewModel.paymentMethods.value.orEmpty().map {
            PaymentSlipViewItem(it.id, it.headline(locale), it.body(locale), it.id == selected?.id, it.image, it.action, it.images)
        })
    }

    /**
     * Removes the image stored for this payment-method id, then rebuilds the rows from the view
     * model.
     */
    override fun onDeleteReceipt(item: PaymentSlipViewItem) {
        receiptFormViewModel.removeImage(item.id)
        updateSlips()
    }

    /**
     * For CAMERA, the scanner is opened with the slip id as the request-code offset. For GALLERY,
     * a picker for any openable image is opened with the gallery base code plus the id. For any
     * other action, nothing happens.
     */
    override fun onAddReceipt(item: PaymentSlipViewItem) {
        when (item.action) {
            MobileAction.CAMERA -> {
                launchScan(item.id)
            }

            MobileAction.GALLERY -> {
                val intent =
                    Intent(Intent.ACTION_GET_CONTENT).apply {
                        addCategory(Intent.CATEGORY_OPENABLE)
                        type = "image/*"
                    }
                @Suppress("DEPRECATION")
                startActivityForResult(
                    intent,
                    parentActivity.appConstants.REQUEST_CODE_OPEN_PHOTO_GALLERY + item.id
                )
            }

            else -> Unit
        }
    }

    /**
     * If no payment method has the item's id, the selection becomes null and no row stays checked.
     */
    override fun onSelect(item: PaymentSlipViewItem) {
        // Exactly one row stays checked, the one whose id matches the changed item.
        receiptFormViewModel.selectedPaymentMethod.value =
            receiptFormViewModel.paymentMethods.value?.find { it.id == item.id }
    }

    // Enables or disables the group and every view below it.
    private fun setViewGroupEnabled(group: ViewGroup, enabled: Boolean) {
        // Works depth-first: each child is switched, and each child that is itself a group is
        // recursed into, so nested inputs inside footerLayout are covered too.
        group.isEnabled = enabled
        val childCount = group.childCount
        for (index in 0 until childCount) {
            val child = group.getChildAt(index)
            child.isEnabled = enabled
            if (child is ViewGroup) {
                setViewGroupEnabled(child, enabled)
            }
        }
    }

    /**
     * Position 0 scans the receipt itself, and slip rows pass their id. The request code is the
     * scan base code plus this value, which onActivityResult uses to route the result.
     */
    private fun launchScan(position: Int) {
        val intent = Intent(requireContext(), BraleVoActivity::class.java)
        // The guideline extra is null when the form info has not come yet.
        intent.putExtra("key.accuracy.guideline", sharedReceiptViewModel.accuracyGuideline.value?.peekContent())
        @Suppress("DEPRECATION")
        startActivityForResult(intent, parentActivity.appConstants.REQUEST_CODE_DIGITAL_RECEIPT_SCANNED + position)
    }

    /**
     * This handles scan and gallery results only; the shop list returns through resultLauncher.
     */
    @Deprecated("The form's scans and picked images come back here.")
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        @Suppress("DEPRECATION")
        super.onActivityResult(requestCode, resultCode, intent)
        // A cancelled or failed result changes nothing, so the current receipt and slip images
        // stay as they are.
        if (resultCode != Activity.RESULT_OK) return

        // A scan for position 0 is the receipt itself.
        if (requestCode == parentActivity.appConstants.REQUEST_CODE_DIGITAL_RECEIPT_SCANNED) {
            receiptFormViewModel.digitalReceipt.value =
                try {
                    // Any failure reading the cached scan becomes a null bitmap rather than a
                    // crash.
                    scanResultHolder.value.read("key.bitmap")
                } catch (_: Exception) {
                    null
                }
            // The scan accuracy is stored as 0f when the intent or its "key.accuracy" extra is
            // missing.
            receiptFormViewModel.receiptAccuracy.value = intent?.getFloatExtra("key.accuracy", 0f) ?: 0f
        } else {
            // Gallery requests are sent as the gallery code plus the slip id and scans as the scan
            // code plus the position, so subtracting an item's id recovers the base.
            receiptFormViewModel.paymentMethods.value?.find {
                (requestCode - it.id == parentActivity.appConstants.REQUEST_CODE_OPEN_PHOTO_GALLERY) ||
                        requestCode - it.id == parentActivity.appConstants.REQUEST_CODE_DIGITAL_RECEIPT_SCANNED
            }?.let { item ->
                receiptFormViewModel.addImage(
                    item.id,
                    when (item.action) {
                        // A camera slip reads the same cached bitmap key as the receipt scan. A
                        // read error gives a null image.
                        MobileAction.CAMERA -> {
                            try {
                                scanResultHolder.value.read("key.bitmap")
                            } catch (_: Exception) {
                                null
                            }
                        }

                        // A missing content URI, or an image that cannot be decoded, gives a null
                        // image.
                        MobileAction.GALLERY -> {
                            val uri = intent?.data

                            if (uri == null)
                                null
                            else try {
                                // ImageDecoder exists from API 28 (P) onward, so older systems use
                                // the deprecated MediaStore call instead.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
                                    ImageDecoder.decodeBitmap(
                                        ImageDecoder.createSource(requireContext().contentResolver, uri)
                                    )
                                else
                                    @Suppress("DEPRECATION")
                                    MediaStore.Images.Media.getBitmap(requireContext().contentResolver, uri)
                            } catch (_: Exception) {
                                null
                            }
                        }

                        // A slip with no action passes a null image to addImage.
                        MobileAction.NONE -> null
                    }
                )
                // The rows are rebuilt from the view model right away so the new image shows in
                // its row.
                updateSlips()
            }
        }
    }
}
