/*
 * Posts the new selected index, and refreshes the price for that index only when asked.
 */
package com.weldavik.app.viewModel

internal suspend inline fun runSetCarIndex(theVm: SharedParkingViewModel, index: Int, priceAlwaysNeedRefresh: Boolean) {
    val vm = theVm
    vm._selectedCarIndex.postValue(index)
    if (priceAlwaysNeedRefresh) vm.getParkingPrice(index)
}
