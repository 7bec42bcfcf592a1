package com.weldavik.app.view.profile

import android.content.Intent
import android.os.Bundle
import androidx.navigation.findNavController
import callback.ProfileCallback
import com.weldavik.app.R
import com.weldavik.app.databinding.ActivityProfileBinding
import com.weldavik.app.view.base.BaseActivity
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import com.weldavik.app.viewModel.SharedProfileViewModel
import com.facebook.CallbackManager
import org.koin.android.ext.android.inject
import com.jeremyliao.liveeventbus.LiveEventBus
import com.weldavik.app.view.home.HomeFragment

class ProfileActivity : BaseActivity<ActivityProfileBinding>(),
    ProfileCallback {

    /**
     * The profile screen shares this instance through its activity, so a link made there refreshes
     * the same user.
     */
    val profileViewModel by viewModel<SharedProfileViewModel> {
        parametersOf(this)
    }

    private val resultHandler by inject<CallbackManager>()

    override fun setupViews() {
        profileViewModel.getUserProfile()
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.loggedOut.observe(this) {
            finish()
            // Home loads again for the guest, as after a log-in.
            LiveEventBus.get<Any>("com.weldavik.app.refresh.${HomeFragment::class.simpleName}").post(false)
        }
        profileViewModel.isLoading.observe(this) { event ->
            event.getContentIfNotHandled()?.let { setLoading(it) }
        }
    }

    /**
     * The bottom sheet reads its arguments under the keys "id" and "headline", and headline may be
     * null.
     */
    override fun showBottomSheet(id: Int, headline: String?) {
        val navController = findNavController(R.id.host_fragment)
        val bundle = Bundle()
        bundle.putInt("id", id)
        bundle.putString("headline", headline)
        navController.navigate(R.id.editSingleProfileQuestionActivity, bundle)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // This runs after super, so the base activity sees every result first; the Facebook
        // sign-in hands its answer back here.
        resultHandler.onActivityResult(requestCode, resultCode, data)
    }
}
