/*
 * Name edit screen. It copies every change in the given-name and family-name fields into the
 * shared view model's firstName and lastName, and it shows the save button only while enableNext
 * is true. Save and back clicks go to the host EditProfileActivity. loadData sets the edit type to
 * NAME and fills both inputs from the parent activity's user. Unlike the email and password
 * screens, it writes the names only into the views, not directly into the view model.
 */
package com.weldavik.app.view.profile.editProfile

import com.weldavik.app.databinding.FragmentEditProfileNameBinding
import com.weldavik.app.view.profile.editProfile.base.BaseEditProfileFragment
import com.weldavik.app.view.profile.viewModel.EditType
import app.screen.TrackingName
import app.ui.components.MenuAction
import extensions.leftClicks
import extensions.rightClicks
import extensions.textChanges

class EditProfileNameFragment : BaseEditProfileFragment<FragmentEditProfileNameBinding>() {
    override val screenType = TrackingName.VIEW_MY_PROFILE_UPDATE_NAME
    override val screenName: String = this::class.java.simpleName

    override fun onViewsReady() {
        with(binding.appbar) {
            leftClicks().subscribe { requireActivity().onBackPressed() }
            // The cast throws ClassCastException if the host activity is not EditProfileActivity.
            rightClicks().subscribe { (requireActivity() as EditProfileActivity).saveProfile() }
        }
        editProfileViewModel.enableNext.observe(this) { enabled ->
            binding.appbar.rightButtonType = if (enabled) MenuAction.SAVE else MenuAction.NONE
        }
        // Each field updates its own view-model value, so enableNext can react to either name
        // changing.
        binding.givenNameInput.textChanges().subscribe { editProfileViewModel.firstName.value = it.toString() }
        binding.familyNameInput.textChanges().subscribe { editProfileViewModel.lastName.value = it.toString() }
    }

    override fun onAfterViewsReady() {
        // Each field shows its own validation message; an empty one clears the error.
        editProfileViewModel.firstNameError.observe(this) { event ->
            binding.givenNameInput.errorMessage = event.peekContent()
            binding.givenNameInput.hasError = event.peekContent().isNotEmpty()
        }
        editProfileViewModel.lastNameError.observe(this) { event ->
            binding.familyNameInput.errorMessage = event.peekContent()
            binding.familyNameInput.hasError = event.peekContent().isNotEmpty()
        }
    }

    override fun loadData() {
        editProfileViewModel.editType.value = EditType.NAME
        // When the parent holds no user, both inputs stay empty.
        parentActivity.viewModel.user?.let { user ->
            binding.givenNameInput.text = user.firstName
            binding.familyNameInput.text = user.lastName

        }

    }

}
