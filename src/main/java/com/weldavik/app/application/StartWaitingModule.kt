package com.weldavik.app.application

import com.weldavik.app.service.base.INotificationService
import com.weldavik.app.service.notification.NotificationService
import com.weldavik.app.view.home.viewModel.HomeViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * The start chain's registrations whose classes do not compile yet (left-out.txt): the notification
 * service (it opens InboxActivity) and the home view model (its page data names
 * HomeEventFragment.HomeEventData). appModules lists this module once both compile.
 */
val startWaitingModule = module {
    single<INotificationService> { NotificationService(get(), get(), get(), get()) }
    viewModel { HomeViewModel(get(), get(), get(), get()) }
}
