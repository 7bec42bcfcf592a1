package com.weldavik.app.view.register

import androidx.navigation.fragment.navArgs
import com.weldavik.app.view.register.base.BaseRegisterMobileFragment
import app.navigation2.RegisterMigrateFacebookFragmentArgs
import app.screen.TrackingName

class RegisterMigrateFacebookFragment : BaseRegisterMobileFragment() {
    private val args by navArgs<RegisterMigrateFacebookFragmentArgs>()
    private val screen = TrackingName.VIEW_REGISTER_MIGRATE_FACEBOOK
    private val tag = RegisterMigrateFacebookFragment::class.java.simpleName

    override fun onAfterViewsReady() {
        super.onAfterViewsReady()

        // Any registerResult emission closes the host. This needs the host to be RegisterActivity,
        // otherwise the cast throws.
        getViewModel().registerResult.observe(this) {
            (requireActivity() as RegisterActivity).finishWithRefresh()
        }
    }

    override fun getScreenType(): TrackingName = screen

    override fun getScreenName() = tag

    override fun loadData() {
        super.loadData()
        // Runs after the base loading, so the argument id is the last value written to
        // mobileCallback.
        getViewModel().mobileCallback.value = args.argumentId
    }
}
