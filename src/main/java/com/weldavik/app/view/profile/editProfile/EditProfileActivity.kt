package com.weldavik.app.view.profile.editProfile

import android.widget.Toast
import androidx.navigation.findNavController
import androidx.navigation.navArgs
import app.profile.edit.EditProfileActivityArgs
import callback.EditProfileCallback
import com.weldavik.app.R
import com.weldavik.app.databinding.ActivityEditProfileBinding
import com.weldavik.app.view.base.BaseActivity
import com.weldavik.app.view.profile.viewModel.EditType
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.password.ProfileEditViewModel

class EditProfileActivity : BaseActivity<ActivityEditProfileBinding>(), EditProfileCallback {
    companion object {
        const val DEFAULT_MODE = 0

    }
    private val profileViewModel by navArgs<EditProfileActivityArgs>()
    /**
     * The fragments get this same instance through activityViewModel, so field edits made in any
     * editor reach updateProfile here.
     */
    private val viewModel by viewModel<ProfileEditViewModel>()

    override fun setupViews() {

        // The edit type from the navigation arguments picks the editor the nav host shows. Any
        // other value leaves the host as it is.
        when (profileViewModel.editType) {
            EditType.NAME -> {
                findNavController(R.id.nav_host_fragment).navigate(R.id.action_edit_name, null, null)
            }
            EditType.EMAIL -> {
                findNavController(R.id.nav_host_fragment).navigate(R.id.action_edit_email, null, null)
            }
            EditType.PASSWORD -> {
                findNavController(R.id.nav_host_fragment).navigate(R.id.action_edit_password, null, null)
            }
            else -> {}
        }

    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.passwordValue.observe(this) { message ->
            Toast.makeText(this, message.toString(), Toast.LENGTH_SHORT).show()
        }
        viewModel.showError.observe(this) { message ->
            Toast.makeText(this, message.toString(), Toast.LENGTH_SHORT).show()
        }
        // Any success closes the whole screen, whichever editor is showing.
        viewModel.showSuccess.observe(this) {
            finish()
        }

    }

    /**
     * Each editor's right app-bar button calls this. It saves whatever the shared view model holds
     * at that moment.
     */
    fun saveProfile() {
        viewModel.updateProfile()
    }

    override fun onBackPressed() {
        finish()
    }

}
