package com.weldavik.app.application

import com.weldavik.app.view.home.viewModel.HomeViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * The home view model's registration, listed in appModules
 * (its page data names HomeEventFragment.HomeEventData, which comes with HomeEventFragment).
 */
val startWaitingModule = module {
    viewModel { HomeViewModel(get(), get(), get(), get()) }
}
