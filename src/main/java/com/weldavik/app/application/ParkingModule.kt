package com.weldavik.app.application

import com.weldavik.app.view.parking.viewmodel.CarRegisterViewModel
import com.weldavik.app.view.parking.viewmodel.ParkingRewardsViewModel
import com.weldavik.app.viewModel.SharedParkingViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * The parking screens' view models (car park info, my cars, car registration, checkout, coupons);
 * appModules lists this module.
 */
val parkingModule = module {
    viewModel { SharedParkingViewModel(get(), get(), get(), get(), get()) }
    viewModel { CarRegisterViewModel(get(), get()) }
    viewModel { ParkingRewardsViewModel(get(), get(), get()) }
}
