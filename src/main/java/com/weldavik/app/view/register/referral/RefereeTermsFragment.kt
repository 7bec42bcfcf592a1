package com.weldavik.app.view.register.referral

import app.auth.ui.AuthViewModel
import app.view.base.BaseFragment
import com.weldavik.app.databinding.FragmentRefereeBinding
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import referee.RefereeJoinObserver
import referee.RefereeLoadingObserver
import app.referee.RefereeTermsObserver
import app.screen.TrackingName
import extensions.appBarClicks

class RefereeTermsFragment : BaseFragment<FragmentRefereeBinding>() {

    override fun getScreenType() = TrackingName.VIEW_REFERRAL_REFEREE_TERMS

    override val screenName: String = "RefereeTermsFragment"

    /**
     * Scoped to the activity, so the terms, join and loading states are shared with any other
     * fragment of the same activity and outlive this view.
     */
    private val viewModel: AuthViewModel by activityViewModel()

    override fun loadData() {
        viewModel.postTerms()
    }

    /**
     * The shimmer starts each time the screen becomes visible and is hidden again in onBack.
     */
    override fun onVisible() {
        binding.loadingLayout.shimmerContent.startShimmer()
    }

    override fun onBack() {
        binding.loadingLayout.shimmerContent.hideShimmer()
    }

    override fun setupViews() {
        appBarClicks(binding.appBar).subscribe {
            navigateUp()
        }
    }

    override fun observeViewModel() {
        with(viewModel) {
            termsState.observe(viewLifecycleOwner, RefereeTermsObserver(this@RefereeTermsFragment))
            submitState.observe(viewLifecycleOwner, RefereeJoinObserver(this@RefereeTermsFragment))
            loadingState.observe(viewLifecycleOwner, RefereeLoadingObserver(this@RefereeTermsFragment))
        }
    }
}
