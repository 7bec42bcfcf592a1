/*
 * Password change screen. Its current, new and confirm fields each write into the shared view
 * model on every change. The save button appears only while enableNext is true, and it calls the
 * host activity's saveProfile. onAfterViewsReady binds one error stream to each of the three
 * inputs. loadData sets the edit type to PASSWORD and copies the user's first and last names into
 * the view model. All password inputs start blank.
 */
package com.weldavik.app.view.profile.editProfile

import com.weldavik.app.databinding.FragmentEditProfilePasswordBinding
import com.weldavik.app.view.profile.editProfile.base.BaseEditProfileFragment
import com.weldavik.app.view.profile.viewModel.EditType
import app.screen.TrackingName
import app.ui.components.MenuAction
import extensions.leftClicks
import extensions.rightClicks
import extensions.textChanges

class EditProfilePasswordFragment : BaseEditProfileFragment<FragmentEditProfilePasswordBinding>() {
    override val screenType = TrackingName.VIEW_MY_PROFILE_UPDATE_PASSWORD
    override val screenName: String = this::class.java.simpleName

    override fun onViewsReady() {
        with(binding.appbar) {
            leftClicks().subscribe { requireActivity().onBackPressed() }
            // Saving casts the host to EditProfileActivity, so hosting this fragment in any other
            // activity throws ClassCastException on the first save click.
            rightClicks().subscribe { (requireActivity() as EditProfileActivity).saveProfile() }
        }
        editProfileViewModel.enableNext.observe(this) {
            // The app bar shows SAVE when enableNext is true and no action when it is false.
            binding.appbar.rightButtonType = if (it) MenuAction.SAVE else MenuAction.NONE
        }
        // Each password field writes into the shared view model on every change, so enableNext
        // can reflect all three.
        binding.oldPasswordInput.textChanges().subscribe {
            editProfileViewModel.currentPassword.value = it.toString()
        }
        binding.newPasswordInput.textChanges().subscribe {
            editProfileViewModel.newPassword.value = it.toString()
        }
        binding.newPasswordAgainInput.textChanges().subscribe {
            editProfileViewModel.confirmPassword.value = it.toString()
        }

    }


    override fun onAfterViewsReady() {
        // Each field shows its own validation message; an empty one clears the error.
        editProfileViewModel.currentPasswordError.observe(this) { event ->
            binding.oldPasswordInput.errorMessage = event.peekContent()
            binding.oldPasswordInput.hasError = event.peekContent().isNotEmpty()
        }
        editProfileViewModel.newPasswordError.observe(this) { event ->
            binding.newPasswordInput.errorMessage = event.peekContent()
            binding.newPasswordInput.hasError = event.peekContent().isNotEmpty()
        }
        editProfileViewModel.confirmPasswordError.observe(this) { event ->
            binding.newPasswordAgainInput.errorMessage = event.peekContent()
            binding.newPasswordAgainInput.hasError = event.peekContent().isNotEmpty()
        }
    }

    /**
     * loadData writes nothing into the password fields. Only the names are copied, and if the
     * parent has no user, the names are left unset.
     */
    override fun loadData() {
        editProfileViewModel.editType.value = EditType.PASSWORD
        parentActivity.viewModel.user?.let { user ->
            editProfileViewModel.firstName.value = user.firstName
            editProfileViewModel.lastName.value = user.lastName
        }
    }
}
