package com.weldavik.app.view.profile.editProfile

import com.weldavik.app.databinding.FragmentEditProfileEmailBinding
import com.weldavik.app.view.profile.editProfile.base.BaseEditProfileFragment
import com.weldavik.app.view.profile.viewModel.EditType
import app.screen.TrackingName
import extensions.leftClicks
import extensions.rightClicks
import widgetevents.textChanges

class EditProfileEmailFragment : BaseEditProfileFragment<FragmentEditProfileEmailBinding>() {
    override val analyticsScreen = TrackingName.VIEW_MY_PROFILE_UPDATE_EMAIL
    override val fragmentTag = this::class.java.simpleName

    override fun onViewsReady() {
        with(binding.appBar) {
            binding.rightButton.setTextColor(colors.accentColor)
            leftClicks().subscribe { requireActivity().onBackPressed() }
            // The cast throws if the fragment is hosted by any other activity.
            rightClicks().subscribe { (requireActivity() as EditProfileActivity).saveProfile() }
        }
        viewModel.saveEnabled.observe(this) {
            binding.appBar.binding.rightButton.isEnabled = it
        }
        binding.emailEditText.textChanges().subscribe {
            viewModel.email.value = it.toString()
        }
    }

    override fun onAfterViewsReady() {
        viewModel.showLoading.observe(this) { showLoading ->
            binding.appBar.setLoading(showLoading)
        }
    }

    override fun loadData() {
        // Set before the fields are filled, so the shared view model knows the email editor is
        // active.
        viewModel.editType.value = EditType.EMAIL
        // Names come from the parent's user, so the shared view model holds them next to the
        // edited email. With no user, every value stays unset.
        parentActivity.viewModel.value?.let { user ->
            viewModel.firstName.value = user.firstname
            viewModel.lastName.value = user.lastname
            // setText fires textChanges, which also writes the email into the view model.
            binding.emailEditText.setText(user.email.toString())
        }
    }
}
