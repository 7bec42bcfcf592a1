package com.weldavik.app.view.profile.editProfile

import android.widget.Toast
import com.weldavik.app.databinding.FragmentEditProfilePasswordBinding
import com.weldavik.app.view.profile.editProfile.base.BaseEditProfileFragment
import com.weldavik.app.view.profile.viewModel.EditType
import app.screen.TrackingName
import extensions.leftClicks
import extensions.rightClicks
import widgetevents.textChanges

class EditProfilePasswordFragment : BaseEditProfileFragment<FragmentEditProfilePasswordBinding>() {
    override val analyticsScreen = TrackingName.VIEW_MY_PROFILE_UPDATE_PASSWORD
    override val fragmentTag: String = this::class.java.simpleName

    override fun onViewsReady() {
        with(binding.appBar) {
            binding.rightButton.setTextColor(colors.accentColor)
            leftClicks().subscribe { requireActivity().onBackPressed() }
            rightClicks().subscribe { (requireActivity() as EditProfileActivity).saveProfile() }
        }
        viewModel.saveEnabled.observe(this) {
            binding.appBar.binding.rightButton.isEnabled = it
        }
        // Each password field writes into the shared view model on every change, so saveEnabled
        // can reflect all three.
        binding.currentPasswordEditText.textChanges().subscribe {
            viewModel.currentValue.value = it.toString()
        }
        binding.newPasswordEditText.textChanges().subscribe {
            viewModel.newValue.value = it.toString()
        }
        binding.confirmPasswordEditText.textChanges().subscribe {
            viewModel.confirmValue.value = it.toString()
        }

    }


    override fun onAfterViewsReady() {
        viewModel.showToast.observe(this) {
            Toast.makeText(requireContext(), it.toString(), Toast.LENGTH_SHORT).show()
        }

        // Values the view model emits are copied back into firstName and email while this editor
        // is open.
        viewModel.nameValue.observe(this) {
            viewModel.firstName.value = it
        }
        viewModel.emailValue.observe(this) {
            viewModel.email.value = it
        }
    }

    override fun loadData() {
        viewModel.editType.value = EditType.PASSWORD
        // This layout has no name fields whose textChanges would set them, so the names are seeded
        // directly.
        parentActivity.viewModel.value?.let { user ->
            viewModel.firstName.value = user.firstname
            viewModel.lastName.value = user.lastname
        }
    }
}
