package com.weldavik.app.view.register.base

import android.content.Context
import callbacks.RegisterMobileCallback
import com.weldavik.app.databinding.FragmentRegisterMobileBinding
import com.weldavik.app.model.enums.VerificationType
import app.ui.components.MenuAction
import app.ui.components.NavigationIconMode
import extensions.textChanges
import com.weldavik.app.widget.base.observable.clicks

open class BaseRegisterMobileFragment : BaseRegisterFragment<FragmentRegisterMobileBinding>() {

    internal var mobileCallback: RegisterMobileCallback? = null

    /**
     * super already subscribes these edit texts, so lines below add a second, identical
     * subscription on each.
     */
    final override fun onViewsReady() {
        super.onViewsReady()

        binding.toolbar.getAppBar()?.setLeftButtonType(NavigationIconMode.BACK)
        binding.toolbar.getAppBar()?.setRightButtonType(MenuAction.NONE)
        binding.migrationPositiveButton.clicks().subscribe { mobileCallback?.onMigrationConfirm() }
        binding.migrationNegativeButton.clicks().subscribe { onBack() }
        binding.countryCodeEditText.textChanges().subscribe { viewModel.codeInput.value = it.toString() }
        binding.mobileEditText.textChanges().subscribe { viewModel.phoneInput.value = it.toString() }
    }

    override fun onAfterViewsReady() {
        super.onAfterViewsReady()
        viewModel.registerType.observe(this) { mobileCallback?.onRegisterTypeChanged(it) }
    }

    /**
     * super requires RegisterCallback too, so the host must implement both interfaces.
     */
    final override fun onAttach(context: Context) {
        super.onAttach(context)

        try {
            mobileCallback = context as RegisterMobileCallback
        } catch (e: ClassCastException) {
            throw ClassCastException("must be implement fragment callback")
        }
    }

    /**
     * super.loadData() is not called, so mobile screens keep existing inputs and only set the
     * verification type.
     */
    override fun loadData() {
        viewModel.verificationType.value = VerificationType.REGISTER_SOCIAL_MEDIA
    }
}
