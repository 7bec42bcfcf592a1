package com.weldavik.app.view.register

import androidx.navigation.fragment.navArgs
import com.weldavik.app.view.register.base.BaseRegisterMobileFragment
import app.navigation2.RegisterMigrateWeChatFragmentArgs
import app.screen.TrackingName

class RegisterMigrateWeChatFragment : BaseRegisterMobileFragment() {

    private val migrateViewModel by navArgs<RegisterMigrateWeChatFragmentArgs>()

    override val screenType: TrackingName = TrackingName.VIEW_REGISTER_MIGRATE_WECHAT

    override val screenName = "RegisterMigrateWeChatFragment"

    override fun onAfterViewsReady() {
        super.onAfterViewsReady()
        // super also registers the base observers and the register-type observer, so this adds
        // only the migration hand-off to the host.
        viewModel.migrationEvent.observe(this) { mobileCallback?.onMigrateWeChat(it) }
    }

    override fun loadData() {
        super.loadData()
        // super.loadData() first sets the social-media verification type; this then copies the id
        // from the navigation arguments into the shared auth view model.
        viewModel.argumentId.value = migrateViewModel.argumentId
    }
}
