/*
 * Hosts the edit-profile flow and owns the EditProfileViewModel instance that its fragments reach
 * through activityViewModel. setupViews reads editType from the navigation arguments and sends the
 * nav host to the name, email or password screen. observeViewModel then attaches an
 * EditProfileActivityObserver to the loading, failure and success streams. The fragments' app-bar
 * save buttons call saveProfile, which asks the view model to run the update.
 */
package com.weldavik.app.view.profile.editProfile

import android.widget.Toast
import androidx.navigation.findNavController
import androidx.navigation.navArgs
import app.profile.edit.EditProfileActivityObserver
import com.weldavik.app.NavigationGraphEditProfileDirections
import callback.EditProfileCallback
import com.weldavik.app.R
import com.weldavik.app.databinding.ActivityEditProfileBinding
import com.weldavik.app.view.base.BaseActivity
import com.weldavik.app.view.profile.viewModel.EditType
import org.koin.androidx.viewmodel.ext.android.viewModel
import com.weldavik.app.view.profile.viewModel.EditProfileViewModel

class EditProfileActivity : BaseActivity<ActivityEditProfileBinding>(), EditProfileCallback {
    companion object {
        const val DEFAULT_MODE = 0

    }
    private val args by navArgs<EditProfileActivityArgs>()
    private val editProfileViewModel by viewModel<EditProfileViewModel>()

    override fun setupViews() {

        // Only NAME, EMAIL and PASSWORD trigger a navigation; any other editType leaves the nav
        // host where it is.
        when (args.editType) {
            EditType.NAME -> {
                findNavController(R.id.nav_host_fragment).navigate(NavigationGraphEditProfileDirections.actionToEditName())
            }
            EditType.EMAIL -> {
                findNavController(R.id.nav_host_fragment).navigate(NavigationGraphEditProfileDirections.actionToEditEmail())
            }
            EditType.PASSWORD -> {
                findNavController(R.id.nav_host_fragment).navigate(NavigationGraphEditProfileDirections.actionToEditPassword())
            }
            else -> {}
        }

    }

    override fun observeViewModel() {
        super.observeViewModel()
        // Each stream gets its own observer instance, and each instance is built with a different
        // integer.
        editProfileViewModel.isLoading.observe(this, EditProfileActivityObserver(this, 2))
        editProfileViewModel.updateProfileFail.observe(this, EditProfileActivityObserver(this, 1))
        editProfileViewModel.updateProfileSuccess.observe(this, EditProfileActivityObserver(this, 0))

    }

    fun saveProfile() {
        editProfileViewModel.updateProfile()
    }

    /**
     * This finishes the activity instead of popping the nav back stack. The fragments' back
     * buttons call this method, so back from any edit screen closes the whole flow.
     */
    override fun onBackPressed() {
        finish()
    }

}
