/*
 * Fetches the report and, on success, publishes its items, setting limits and totals as single-use
 * values on the report view model. On error it posts the error; other statuses publish nothing.
 * Loading is posted true before the fetch and false after, whatever the status.
 */
package app.viewmodel

import api.result.ResultStatus
import app.lifecycle.observer.SingleUseValue

class ParkingInfoLoader(
    private val viewModel: ReportViewModel
) {

    suspend fun load() {
        viewModel.loading.postValue(SingleUseValue(true))
        val report = viewModel.repository.getAll()
        viewModel.loading.postValue(SingleUseValue(false))

        when (report.status) {
            ResultStatus.SUCCESS -> {
                // Loaded is posted even when success carries no data, in which case nothing else
                // is published.
                viewModel.loaded.postValue(SingleUseValue(Unit))
                with(report.data) {
                    if (this != null) {
                        viewModel.items.postValue(SingleUseValue(items ?: emptyList()))
                        // Each missing setting field falls back to zero, e.g. receiptWithinDays
                        // becomes 0.
                        viewModel.receiptWithinDays.m(SingleUseValue(setting?.receiptWithinDays ?: 0))
                        viewModel.dailyMinimumAmount.m(SingleUseValue(setting?.dailyMinimumAmount ?: 0.0))
                        viewModel.dailyMaximumAmount.m(SingleUseValue(setting?.dailyMaximumAmount ?: 0.0))
                        viewModel.totalAmount.m(SingleUseValue(totalAmount))
                        viewModel.receipts.m(SingleUseValue(receipts))
                        viewModel.receiptRecognitionPercentage.m(SingleUseValue(setting?.receiptRecognitionPercentage ?: 0f))
                        // With no setting the maximum is 0.0, so this is true only for a negative
                        // total; with maximum 500.0 and total 320.0 it is true.
                        viewModel.belowDailyMaximum.m(SingleUseValue(totalAmount < (setting?.dailyMaximumAmount
                            ?: 0.0)))
                    }
                }
            }
            ResultStatus.ERROR -> {
                viewModel.error.postValue(SingleUseValue(report.error))
            }
            else -> {}
        }
    }
}
