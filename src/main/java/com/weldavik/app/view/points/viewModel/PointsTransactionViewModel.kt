/*
 * Loads points transaction sessions through the repository on viewModelScope and reports progress,
 * results and failures on three LiveData fields, each value wrapped in an Event.
 */
package com.weldavik.app.view.points.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.tormera.api_utils.model.ApiError
import com.tormera.api_utils.model.enums.ApiStatus
import com.weldavik.app.extension.Event
import com.weldavik.app.model.points.PointsTransactionSession
import com.weldavik.app.repository.points.IPointsTransactionRepository
import kotlinx.coroutines.launch

class PointsTransactionViewModel(
  private val pointsTransactionRepository: IPointsTransactionRepository
) : ViewModel() {

  val isLoading = MutableLiveData<Event<Boolean>>()


  val pointsTransactions = MutableLiveData<Event<List<PointsTransactionSession>>>()

  val getPointsTransactionsFail = MutableLiveData<Event<ApiError?>>()

  fun getPointsTransactionList() {
    viewModelScope.launch {
      // Loading is set true before the suspending repository call and false right after it, before
      // either outcome is posted.
      isLoading.postValue(Event(true))
      val resource = pointsTransactionRepository.getPointsTransactionList()
      isLoading.postValue(Event(false))
      when (resource.status) {
        // A success whose data is null posts nothing; any status other than SUCCESS or ERROR is
        // ignored too.
        ApiStatus.SUCCESS -> resource.data?.let {
          pointsTransactions.postValue(Event(it))
        }
        ApiStatus.ERROR -> {
          getPointsTransactionsFail.postValue(Event(resource.error))
        }
        else -> {
        }
      }
    }
  }

}
