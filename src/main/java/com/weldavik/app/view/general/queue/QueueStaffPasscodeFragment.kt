package com.weldavik.app.view.general.queue

import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.dialog.showAlertDialog
import app.queue.passcode.PasscodeTextWatcher
import app.screen.TrackingName
import app.ui.EventViewModel
import app.ui.components.ThemeMode
import extensions.backClicks
import com.tormera.ui_utils.extension.dpToPx
import app.view.base.BaseFragment
import com.jakewharton.rxbinding4.view.clicks
import com.weldavik.app.databinding.FragmentStaffPasscodeBinding

class QueueStaffPasscodeFragment : BaseFragment<FragmentStaffPasscodeBinding>() {
    private val screen = TrackingName.VIEW_GENERAL_QUEUE_STAFF_PASSCODE
    private val tag = "QueueStaffPasscodeFragment"
    private val passcodeViewModel: EventViewModel by viewModels()

    /**
     * Calling this also acts on the nav controller each time, so it is not a side-effect-free
     * query.
     */
    override fun isQueueScreen(): Boolean {
        findNavController().q()
        return true
    }

    override fun onViewsReady() {
        // set status bar color
        requireActivity().window.apply {
            WindowInsetsControllerCompat(this, decorView).apply {
                isAppearanceLightStatusBars = true
            }
        }

        binding.apply {
            titleLayout.appBar?.setTheme(ThemeMode.DARK)
            titleLayout.appBar?.setFullScreen(true)
            // Back finishes the whole activity rather than popping this fragment.
            titleLayout.appBar?.backClicks()?.subscribe {
                requireActivity().finish()
            }

            // dismiss the keyboard
            passcodeField.setOnTextCompleteListener {
                true
            }

            passcodeField.addTextChangedListener(PasscodeTextWatcher(binding, this@QueueStaffPasscodeFragment))

            // The gradient height only changes on a click. It is 0 while the field is empty and
            // 155dp once it has text; typing alone does not update it.
            passcodeField.clicks().subscribe {
                if(passcodeField.text?.isEmpty() == true) {
                    val layoutParams = binding.backgroundGradient.layoutParams
                    layoutParams.height = 0.dpToPx().toInt()
                    binding.backgroundGradient.layoutParams = layoutParams
                } else {
                    val layoutParams = binding.backgroundGradient.layoutParams
                    layoutParams.height = 155.dpToPx().toInt()
                    binding.backgroundGradient.layoutParams = layoutParams
                }
            }

            submitButton.clicks().subscribe{
                val userConfig = parentActivity.getUserConfig()
                // Nothing is submitted if no staff passcode is stored. Otherwise the entered text
                // is checked against the stored code.
                userConfig.getStaffPasscode?.run {
                    viewModel.getResultPasscode(passcodeField.text.toString(), this)
                }
            }
        }
    }

    override fun onAfterViewsReady() {
        passcodeViewModel.state.observe(viewLifecycleOwner) {
        }

        viewModel.passcodeResult.observe(viewLifecycleOwner) {
            // Only an explicit success == true navigates. A null result or false stays on this
            // screen.
            if (it != null && it.success == true) findNavController().q()
        }

        viewModel.passcodeError.observe(viewLifecycleOwner) {
            // The second element of the error pair becomes the dialog message.
            requireContext().showAlertDialog(2132017153, message = it.second)
        }
    }

    override fun getScreenType(): TrackingName = screen

    override fun getScreenName(): String = tag
}
