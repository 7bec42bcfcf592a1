package com.weldavik.app.view.profile.referral

import app.view.base.BaseFragment
import com.weldavik.app.databinding.FragmentReferrerBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.password.ProfileEditViewModel
import app.screen.TrackingName
import extensions.appBarClicks

class ReferrerTermsFragment : BaseFragment<FragmentReferrerBinding>() {
    private val screenName: String = "ReferrerTermsFragment"
    private val analyticsScreen: TrackingName = TrackingName.VIEW_REFERRAL_REFERRER_TERMS
    override fun getScreenType(): TrackingName? {
        return analyticsScreen
    }

    override fun getScreenName(): String? {
        return screenName
    }

    private val viewModel: ProfileEditViewModel by viewModel()

    override fun loadData() {
        viewModel.fetchCachedProfile()
    }

    override fun onViewsReady() {
        // Routing through the back dispatcher lets any registered back callbacks run before the
        // screen is popped.
        binding!!.appBar.appBarClicks().subscribe { requireActivity().onBackPressedDispatcher.onBackPressed() }
    }

    override fun onAfterViewsReady() {
        // The keyboard is dismissed only on a true value; a null emission throws.
        viewModel.showSuccess.observe(viewLifecycleOwner) { newValue -> if (newValue!!) dismissKeyboard(activity) }
        viewModel.nameHint.observe(viewLifecycleOwner) { personNameHint: Int? ->
            binding!!.nameLayout.changePlaceholder(formatString(personNameHint!!))
        }
        viewModel.emailHint.observe(viewLifecycleOwner) { emailHint: Int? ->
            binding!!.emailLayout.changePlaceholder(formatString(emailHint!!))
        }
        viewModel.passwordHint.observe(viewLifecycleOwner) { passwordHint: Int? ->
            binding!!.passwordLayout.changePlaceholder(formatString(passwordHint!!))
        }
        viewModel.dialogMessage.observe(viewLifecycleOwner) { messageResId: Int? ->
            setVisible(binding!!.dialogCard, messageResId!! != 0)
            setText(
                binding!!.dialogDescription,
                if (messageResId == 0) null else formatString(messageResId)
            )
        }
    }
}
