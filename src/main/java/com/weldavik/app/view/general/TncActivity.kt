package com.weldavik.app.view.general

import androidx.navigation.findNavController
import androidx.navigation.navArgs
import app.view.content.TncActivityArgs
import app.view.content.TncType
import com.weldavik.app.R
import com.weldavik.app.databinding.ActivityTncBinding
import com.weldavik.app.view.base.BaseActivity
import extensions.navigationClicks

/**
 * TncActivity - For displaying terms and conditions.
 *
 */
class TncActivity : BaseActivity<ActivityTncBinding>() {
    private val args: TncActivityArgs by navArgs()

    /**
     * Null values on each of these streams are ignored.
     */
    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.errorState.observe(this) { errorMessage ->
            errorMessage?.let { dispatchError(it, checkInActivityState = false) }
        }
        viewModel.sessionState.observe(this) { state ->
            state?.let { dispatchSessionState(it) }
        }
        viewModel.signInState.observe(this) { state ->
            state?.let { dispatchSignInState(it) }
        }
    }

    override fun observeForceLogout() {
        super.observeForceLogout()
        // The back arrow leaves through backOrHome.
        binding.appBar.navigationClicks().subscribe { backOrHome() }
        // Each kind starts its fetch before navigating, so the fragment shown reads its result
        // from this activity's view model. Kinds not listed leave navigation unchanged.
        when(args.kind) {
            TncType.TERMS_AND_CONDITIONS, TncType.APP_TERMS_AND_CONDITIONS -> {
                viewModel.fetchTermsAndConditions()
                findNavController(R.id.navHostFragment).navigate(R.id.actionTermsAndConditionsFragment)
            }
            TncType.PRIVACY_POLICY, TncType.APP_PRIVACY_POLICY -> {
                viewModel.fetchPrivacyPolicy()
                findNavController(R.id.navHostFragment).navigate(R.id.actionPrivacyPolicyFragment)
            }
            TncType.APP_DISCLAIMER -> {
                viewModel.fetchDisclaimer()
                findNavController(R.id.navHostFragment).navigate(R.id.actionDisclaimerFragment)
            }
            else -> {}
        }
    }

    companion object {
        @JvmField
        val title = 0
    }
}
