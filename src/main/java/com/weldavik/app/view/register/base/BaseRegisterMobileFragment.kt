package com.weldavik.app.view.register.base

import android.content.Context
import androidx.navigation.fragment.findNavController
import com.weldavik.app.R
import com.weldavik.app.databinding.FragmentRegisterMobileBinding
import com.weldavik.app.model.enums.SocialMedia
import com.weldavik.app.model.enums.VerificationType
import com.weldavik.app.view.register.RegisterPasswordFragmentArgs
import com.weldavik.app.widget.base.observable.clicks
import social.SocialRegisterCallback

/**
 * Links a Facebook or WeChat identity to a mobile number: a member's number goes on to its
 * password (logging in links the identity), a free number registers with the identity attached.
 */
open class BaseRegisterMobileFragment : BaseRegisterFragment<FragmentRegisterMobileBinding>() {

    internal var mobileCallback: SocialRegisterCallback? = null

    open val socialMedia: SocialMedia? = null

    open val socialId: String? = null

    final override fun onViewsReady() {
        super.onViewsReady()

        binding.secondaryButton.clicks().subscribe { findNavController().navigateUp() }
    }

    override fun onMobileFree() {
        mobileCallback?.startSocialMediaVerification(
            mobileViewModel.memberNumber.value, mobileViewModel.countryCode.value, mobileViewModel.mobileNumber.value,
            socialMedia, socialId
        )
    }

    override fun onMobileRegistered() {
        findNavController().navigate(
            R.id.action_to_password,
            RegisterPasswordFragmentArgs(mobileViewModel.countryCode.value.orEmpty(), mobileViewModel.mobileNumber.value.orEmpty()).toBundle()
        )
    }

    /**
     * super requires RegisterMobileCallback too, so the host must implement both interfaces.
     */
    final override fun onAttach(context: Context) {
        super.onAttach(context)

        try {
            mobileCallback = context as SocialRegisterCallback
        } catch (e: ClassCastException) {
            throw ClassCastException("must be implement fragment callback")
        }
    }

    /**
     * super.loadData() is not called, so mobile screens keep existing inputs and only set the
     * verification type.
     */
    override fun loadData() {
        mobileViewModel.verificationType.value = VerificationType.REGISTER_SOCIAL_MEDIA
    }
}
