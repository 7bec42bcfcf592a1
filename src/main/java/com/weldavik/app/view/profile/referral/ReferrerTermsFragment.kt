/*
 * Shows the referral terms for a referrer. loadData asks EditProfileViewModel to fetch them, and
 * onAfterViewsReady binds the view model's LiveData to the screen: the headline fills the label,
 * the intro fills the caption, the title fills the app bar, and the body is rendered as HTML into
 * the footnote. Every observer is tied to viewLifecycleOwner, so it stops when the view is
 * destroyed.
 */
package com.weldavik.app.view.profile.referral

import app.view.base.BaseFragment
import com.weldavik.app.databinding.FragmentReferrerBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.ui2.ViewHelper
import com.weldavik.app.view.profile.viewModel.EditProfileViewModel
import app.screen.TrackingName
import extensions.appBarClicks

class ReferrerTermsFragment : BaseFragment<FragmentReferrerBinding>() {
    override val screenName: String = "ReferrerTermsFragment"
    override val screenType: TrackingName = TrackingName.VIEW_REFERRAL_REFERRER_TERMS

    private val termsViewModel: EditProfileViewModel by viewModel()

    override fun loadData() {
        termsViewModel.getReferrerTerms()
    }

    override fun onViewsReady() {
        // The app bar's back action goes through the activity's back dispatcher, so any registered
        // back callbacks run, as they do for the system back key.
        binding.appBar.appBarClicks().subscribe { requireActivity().onBackPressedDispatcher.onBackPressed() }
    }

    override fun onAfterViewsReady() {
        // The shimmer lines stand in for the texts while the terms load.
        termsViewModel.isLoading.observe(viewLifecycleOwner) { event ->
            binding.primaryText.setShimmerVisible(event.peekContent())
            binding.secondaryText.setShimmerVisible(event.peekContent())
        }
        termsViewModel.referrerTermsHeadline.observe(viewLifecycleOwner) { binding.label.text = it.peekContent() }
        termsViewModel.referrerTermsIntro.observe(viewLifecycleOwner) { binding.caption.text = it.peekContent() }
        termsViewModel.referrerTermsTitle.observe(viewLifecycleOwner) { binding.appBar.title = it.peekContent() }
        termsViewModel.referrerTermsBody.observe(viewLifecycleOwner) {
            ViewHelper.setHtml(binding.footnote, it.peekContent())
        }
    }
}
