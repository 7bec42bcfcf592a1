/*
 * Email edit screen. It sends the app-bar back and save clicks to the host activity and copies
 * every edit of the email field into the shared view model. The save button shows as SAVE only
 * while enableNext is true. loadData marks the edit type as EMAIL and seeds the screen from the
 * parent activity's user: the email goes into the field, and the first and last names go into the
 * view model.
 */
package com.weldavik.app.view.profile.editProfile

import com.weldavik.app.databinding.FragmentEditProfileEmailBinding
import com.weldavik.app.view.profile.editProfile.base.BaseEditProfileFragment
import com.weldavik.app.view.profile.viewModel.EditType
import app.screen.TrackingName
import app.ui.components.MenuAction
import extensions.leftClicks
import extensions.rightClicks
import extensions.textChanges

class EditProfileEmailFragment : BaseEditProfileFragment<FragmentEditProfileEmailBinding>() {
    override val screenType = TrackingName.VIEW_MY_PROFILE_UPDATE_EMAIL
    override val screenName: String = this::class.java.simpleName

    override fun onViewsReady() {
        with(binding.appbar) {
            leftClicks().subscribe { requireActivity().onBackPressed() }
            // The cast throws ClassCastException if this fragment is hosted by any activity other
            // than EditProfileActivity.
            rightClicks().subscribe { (requireActivity() as EditProfileActivity).saveProfile() }
        }
        editProfileViewModel.enableNext.observe(this) {
            binding.appbar.rightButtonType = if (it) MenuAction.SAVE else MenuAction.NONE
        }
        binding.emailInput.textChanges().subscribe {
            editProfileViewModel.email.value = it.toString()
        }
    }

    override fun onAfterViewsReady() {
        // peekContent reads the message without consuming the event. An empty string clears the
        // field's error state.
        editProfileViewModel.emailError.observe(this) { event ->
            binding.emailInput.errorMessage = event.peekContent()
            binding.emailInput.hasError = event.peekContent().isNotEmpty()
        }
    }

    override fun loadData() {
        editProfileViewModel.editType.value = EditType.EMAIL
        // If the parent has no user, nothing is seeded and the field starts blank. A null email
        // shows as an empty field.
        parentActivity.viewModel.user?.let { user ->
            editProfileViewModel.firstName.value = user.firstName
            editProfileViewModel.lastName.value = user.lastName
            binding.emailInput.text = user.email.orEmpty()
        }
    }
}
