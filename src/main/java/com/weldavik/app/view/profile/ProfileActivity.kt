package com.weldavik.app.view.profile

import android.content.Intent
import android.os.Bundle
import androidx.navigation.findNavController
import callback.ProfileCallback
import com.weldavik.app.R
import com.weldavik.app.databinding.ActivityProfileBinding
import com.weldavik.app.view.base.BaseActivity
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.profile.handler.ProfileActivityProvider
import app.viewmodel.AccountViewModel

class ProfileActivity : BaseActivity<ActivityProfileBinding>(),
    ProfileCallback {

    /**
     * The activity itself is passed to Koin as the AccountViewModel parameter.
     */
    private val viewModel by viewModel<AccountViewModel> {
        parametersOf(this)
    }

    private val resultHandler by inject<ProfileActivityProvider>()

    override fun setupViews() {
        viewModel.loadDetails()
    }

    override fun observeViewModel() {
        super.observeViewModel()
        baseViewModel.loggedOut.observe(this) {
            finish()
        }
        // The pair holds the profile id first and the headline second, which showBottomSheet
        // passes on as arguments.
        baseViewModel.familyProfileSelected.observe(this) {
            showBottomSheet(it.first, it.second)
        }
    }

    /**
     * The bottom sheet reads its arguments under the keys "id" and "headline", and headline may be
     * null.
     */
    fun showBottomSheet(id: Int, headline: String?) {
        val navController = findNavController(R.id.host_fragment)
        val bundle = Bundle()
        bundle.putInt("id", id)
        bundle.putString("headline", headline)
        navController.navigate(R.id.familyProfileBottomSheet, bundle)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // This runs after super, so the base activity sees every result first.
        resultHandler.handle(requestCode, resultCode, data)
    }
}
