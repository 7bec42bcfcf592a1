/*
 * Lets staff enter a passcode and checks it against the one in appData's queue settings. Each edit
 * of the field is copied into StaffPasscodeViewModel, while submitting and the result go through
 * the base viewModel. A successful result navigates up, or finishes the activity when nothing is
 * left to go up to. An error shows a dialog.
 */
package com.weldavik.app.view.general.queue

import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.widget.doAfterTextChanged
import androidx.navigation.fragment.findNavController
import app.screen.TrackingName
import app.ui.components.ThemeMode
import extensions.backClicks
import app.view.base.BaseFragment
import com.jakewharton.rxbinding4.view.clicks
import com.weldavik.app.R
import com.weldavik.app.databinding.FragmentStaffPasscodeBinding
import com.weldavik.app.extension.promptDialog
import com.weldavik.app.view.general.queue.viewModel.StaffPasscodeViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class QueueStaffPasscodeFragment : BaseFragment<FragmentStaffPasscodeBinding>() {
    override val screen = TrackingName.VIEW_GENERAL_QUEUE_STAFF_PASSCODE
    private val tag = "QueueStaffPasscodeFragment"
    private val passcodeViewModel: StaffPasscodeViewModel by viewModel()

    override val isQueueScreen: Boolean get() {
        findNavController().navigateUp()
        return true
    }

    override fun onViewsReady() {
        // set status bar color
        requireActivity().window.apply {
            WindowInsetsControllerCompat(this, decorView).apply {
                // True selects dark status bar icons.
                isAppearanceLightStatusBars = true
            }
        }

        binding.apply {
            titleLayout.appBar?.theme = ThemeMode.DARK
            titleLayout.appBar?.setFullScreen(true)
            // Back closes the whole activity rather than navigating up.
            titleLayout.appBar?.backClicks()?.subscribe {
                requireActivity().finish()
            }

            // dismiss the keyboard
            passcodeField.setOnTextCompleteListener {
                true
            }

            // Keeps passcodeViewModel.passcode equal to the field's current text.
            passcodeField.doAfterTextChanged { passcodeViewModel.passcode.value = it.toString() }

            submitButton.clicks().subscribe{
                val userConfig = parentActivity.appManager
                // The expected passcode comes from appData.queue.passcode as a string. If appData,
                // queue or passcode is null, the run block is skipped and nothing is submitted.
                userConfig.appData?.queue?.passcode?.toString()?.run {
                    viewModel.getResultPasscode(passcodeField.text.toString(), this)
                }
            }
        }
    }

    override fun onAfterViewsReady() {
        passcodeViewModel.submitEnabled.observe(viewLifecycleOwner) {
        }

        viewModel.passcodeResult.observe(viewLifecycleOwner) {
            // Only an explicit success == true navigates. A null result or false stays on this
            // screen.
            // Up from the start of its own graph (StaffPasscodeActivity) closes the screen.
            if (it != null && it.isSuccess == true && !findNavController().navigateUp()) finishActivity()
        }

        viewModel.passcodeError.observe(viewLifecycleOwner) {
            // The dialog is keyed by "QueueStaffPasscodeFragment.error", and its message is the
            // error's second value, or an empty string when that is null.
            findNavController().promptDialog("$tag.error", formatString(R.string.staff_passcode_error_title), it.second.orEmpty(), formatString(R.string.prompt_ok))
        }
    }

    override val screenName: String get() = tag
}
