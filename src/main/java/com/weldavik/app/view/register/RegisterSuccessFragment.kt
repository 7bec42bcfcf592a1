package com.weldavik.app.view.register

import android.content.Context
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.navArgs
import com.weldavik.app.R
import com.weldavik.app.databinding.FragmentPlaceholderBinding
import register.RegisterSuccessArgs
import register.RegisterSuccessCallback
import app.screen.TrackingName
import app.view.base.BaseFragment
import com.weldavik.app.widget.base.observable.clicks

class RegisterSuccessFragment : BaseFragment<FragmentPlaceholderBinding>() {

    private val successViewModel by navArgs<RegisterSuccessArgs>()

    override val screenType = TrackingName.VIEW_REGISTER_COMPLETED

    override val screenName = "RegisterSuccessFragment"

    var callback: RegisterSuccessCallback? = null

    override fun isQueueScreen() = true

    override fun onViewsReady() {
        // The callback is assigned in onAttach, which runs before the views exist, so it is set by
        // the time a click arrives.
        binding.continueButton.clicks().subscribe { callback?.onContinueClick() }
        binding.badgeImageView.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.lang_ic_success))
        // The country code from the navigation arguments fills the success body format string.
        binding.messageText.text = formatString(R.string.register_success_body, successViewModel.countryCode)
        binding.secondaryText.text = formatString(R.string.register_success_footer)
        binding.continueButton.text = formatString(R.string.action_get_started)
    }

    /**
     * The host activity must implement RegisterSuccessCallback; otherwise attaching throws a
     * ClassCastException with a fixed message.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)

        try {
            callback = context as RegisterSuccessCallback
        } catch (e: ClassCastException) {
            throw ClassCastException("must be implement fragment callback")
        }
    }
}
