package com.weldavik.app.application

import com.weldavik.app.view.general.queue.viewModel.StaffPasscodeViewModel
import com.weldavik.app.view.home.viewModel.AppTutorialViewModel
import com.weldavik.app.view.home.viewModel.HomeViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * The home, staff passcode and app tutorial view models' registrations, listed in appModules
 * (its page data names HomeEventFragment.HomeEventData, which comes with HomeEventFragment).
 */
val startWaitingModule = module {
    viewModel { HomeViewModel(get(), get(), get(), get()) }
    viewModel { StaffPasscodeViewModel(get()) }
    viewModel { AppTutorialViewModel() }
}
