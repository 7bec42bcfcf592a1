/*
 * Reuses the mobile registration view model for the forgot-password flow, changing only the
 * verification type that the inherited logic uses.
 */
package com.weldavik.app.view.login.viewModel

import com.tormera.ui_utils.manager.ILocaleManager
import com.weldavik.app.application.base.IAppManager
import com.weldavik.app.model.enums.VerificationType
import com.weldavik.app.repository.IAuthRepository
import com.weldavik.app.service.base.IWeChatService
import com.weldavik.app.view.register.viewModel.RegisterMobileViewModel

class ForgotPasswordViewModel(
    authRepository: IAuthRepository,
    localeManager: ILocaleManager,
    appManager: IAppManager,
    weChatService: IWeChatService
) : RegisterMobileViewModel(authRepository, localeManager, appManager, weChatService) {
    init {
        // Runs after the parent's initializer, so LOGIN replaces any verification type the parent
        // assigned.
        verificationType.value = VerificationType.LOGIN
    }
}
