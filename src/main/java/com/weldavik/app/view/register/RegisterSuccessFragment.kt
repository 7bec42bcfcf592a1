/*
 * Shows the completed-registration screen on a placeholder layout, with a success image, the
 * member's name from the arguments in the body, a footer and a get-started button. onAttach takes
 * the host as PortalCallback, and the button asks it to finish with a refresh.
 */
package com.weldavik.app.view.register

import android.content.Context
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.navArgs
import com.weldavik.app.R
import com.weldavik.app.databinding.FragmentPlaceholderBinding
import registration.PortalCallback
import app.screen.TrackingName
import app.view.base.BaseFragment
import com.weldavik.app.widget.base.observable.clicks

class RegisterSuccessFragment : BaseFragment<FragmentPlaceholderBinding>() {

    private val args by navArgs<RegisterSuccessFragmentArgs>()

    override val screenType = TrackingName.VIEW_REGISTER_COMPLETED

    override val screenName = "RegisterSuccessFragment"

    /**
     * onAttach sets this before the views are built, and the safe call in the click handler skips
     * finishing while it is null.
     */
    var callback: PortalCallback? = null

    override fun onViewsReady() {
        binding.actionButton.clicks().subscribe { callback?.finishWithRefresh() }
        binding.imageView.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.lang_ic_success))
        // The member's name from the navigation arguments fills the success body format string.
        binding.messageText.text = formatString(R.string.register_success_body, args.name)
        binding.descriptionText.text = formatString(R.string.register_success_footer)
        binding.actionButton.text = formatString(R.string.action_get_started)
    }

    /**
     * The host activity must implement PortalCallback; otherwise attaching throws a
     * ClassCastException with a fixed message.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)

        try {
            callback = context as PortalCallback
        } catch (e: ClassCastException) {
            // The original exception is replaced, not kept as the cause, so only the fixed message
            // remains.
            throw ClassCastException("must be implement fragment callback")
        }
    }
}
