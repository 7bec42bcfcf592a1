package com.weldavik.app.view.parking.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import com.weldavik.app.model.parking.Parking
import com.weldavik.app.model.parking.ParkingTab
import com.weldavik.app.viewModel.SharedParkingViewModel

/**
 * ViewModel for the Parking home screen, deriving the visible tabs from the shared parking data.
 */
class ParkingHomeViewModel(sharedViewModel: SharedParkingViewModel) : ViewModel() {

    /**
     * parkingTabs is an empty list when tabs is null or no key matches. Tabs with equal ids keep
     * their incoming order, because sortedBy is stable.
     */
    private val parkingInfoData: LiveData<Parking> by sharedViewModel::parkingData

    // Only the parking fee, free parking and EV charging station tabs are shown, ordered by id.
    val parkingTabs: LiveData<List<ParkingTab>> = parkingInfoData.map { parkingDataModel ->
        parkingDataModel.tabs
            ?.filter { it.key == "parkingfee" || it.key == "freeparking" || it.key == "evchargingstation" }
            ?.sortedBy { it.id }
            ?: emptyList()
    }
}
