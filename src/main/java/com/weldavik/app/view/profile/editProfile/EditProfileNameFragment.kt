package com.weldavik.app.view.profile.editProfile

import com.weldavik.app.databinding.FragmentEditProfileNameBinding
import com.weldavik.app.view.profile.editProfile.base.BaseEditProfileFragment
import com.weldavik.app.view.profile.viewModel.EditType
import app.screen.TrackingName
import extensions.leftClicks
import extensions.rightClicks
import widgetevents.textChanges

class EditProfileNameFragment : BaseEditProfileFragment<FragmentEditProfileNameBinding>() {
    override val analyticsScreen = TrackingName.VIEW_MY_PROFILE_UPDATE_NAME
    override val fragmentTag = this::class.java.simpleName

    override fun onViewsReady() {
        with(binding.appBar) {
            binding.rightButton.setTextColor(colors.accentColor)
            leftClicks().subscribe { requireActivity().onBackPressed() }
            rightClicks().subscribe { (requireActivity() as EditProfileActivity).saveProfile() }
        }
        viewModel.saveEnabled.observe(this) { enabled ->
            binding.appBar.binding.rightButton.isEnabled = enabled
        }
        binding.firstNameEditText.textChanges().subscribe { viewModel.firstName.value = it.toString() }
        binding.lastNameEditText.textChanges().subscribe { viewModel.lastName.value = it.toString() }
    }

    override fun onAfterViewsReady() {
        // In this editor showFailure drives the app-bar loading state, not a message.
        viewModel.showFailure.observe(this) {
            binding.appBar.setLoading(it)
        }
        // Goes through the activity's back handling, which finishes the whole activity.
        viewModel.navigateBack.observe(this) { requireActivity().onBackPressed() }
    }

    override fun loadData() {
        viewModel.editType.value = EditType.NAME
        // setText fires textChanges, so the stored names reach the view model through the field
        // listeners. With no user, both fields stay empty.
        parentActivity.viewModel.value?.let { user ->
            binding.firstNameEditText.setText(user.firstname)
            binding.lastNameEditText.setText(user.lastname)

        }

    }

}
