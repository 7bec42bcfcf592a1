package com.weldavik.app.view.register.referral

import androidx.core.text.HtmlCompat
import androidx.navigation.fragment.findNavController
import app.view.base.BaseFragment
import com.weldavik.app.databinding.FragmentRefereeBinding
import com.weldavik.app.view.register.viewModel.RegisterFormViewModel
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.core.parameter.parametersOf
import app.screen.TrackingName
import extensions.appBarClicks

class RefereeTermsFragment : BaseFragment<FragmentRefereeBinding>() {

    override val screenType get() = TrackingName.VIEW_REFERRAL_REFEREE_TERMS

    override val screenName: String = "RefereeTermsFragment"

    /**
     * Scoped to the activity: the register form's view model, which loads the referee terms.
     */
    private val formViewModel by activityViewModel<RegisterFormViewModel> { parametersOf(requireActivity()) }

    override fun loadData() {
        formViewModel.getRefereeTerms()
    }

    /**
     * The shimmer runs while the terms load and is hidden once they are in.
     */
    override fun onViewsReady() {
        binding.shimmerContent.shimmerContainer.startShimmer()
        binding.appBar.appBarClicks().subscribe { findNavController().navigateUp() }
    }

    override fun onAfterViewsReady() {
        // The headline is set just before the body, so both are in when the body arrives.
        formViewModel.refereeTermsBody.observe(viewLifecycleOwner) {
            binding.shimmerContent.shimmerContainer.hideShimmer()
            val headline = formViewModel.refereeTermsHeadline.value?.peekContent().orEmpty()
            binding.description.text = HtmlCompat.fromHtml("<h3>$headline</h3>" + it.peekContent(), HtmlCompat.FROM_HTML_MODE_COMPACT)
        }
    }
}
