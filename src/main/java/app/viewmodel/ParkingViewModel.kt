/*
 * Keeps the parking screen's state: the car records for an activated session, the selected page,
 * and a checkout state for the car on that page. A session change or refreshRecords runs
 * fetchParkingStatus, which stores the records and then calls handleExitAtAvailable for the
 * selected page, or page 0 when none is set. That method reads the car's parking info and either
 * posts a ready-to-leave summary or an error state, or fetches the detail and posts a summary or
 * the fee due. Other outcomes reach observers as SingleUseValue events held in MutableLiveData
 * fields.
 */
package app.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.ApiError
import api.ApiErrorResult
import api.Translation
import api.error.ErrorCodes
import api.result.ResultStatus
import app.badge.ParcelUtils
import app.dialog.DateFormats
import app.lifecycle.observer.SingleUseValue
import app.parking.Car
import app.parking.ParkingDetail
import app.parking.ParkingLocation
import app.repository.AccountRepository
import app.repository.ParkingRepository
import app.repository.SettingsRepository
import app.timer.Ticker
import app.util.LiveDataCombiner
import crypto.AuthRepository
import java.util.ArrayList
import java.util.Date
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent

class ParkingViewModel(
    private val parkingRepository: ParkingRepository,
    private val accountRepository: AccountRepository,
    settingsRepository: SettingsRepository,
    private val sessionStore: AuthRepository
) : ViewModel(), KoinComponent {

    val loadingState = MutableLiveData<SingleUseValue<Boolean>>()
    val submitState = MutableLiveData<SingleUseValue<Unit>>()
    val errorEvent = MutableLiveData<SingleUseValue<ApiError?>>()
    val failureEvent = MutableLiveData<SingleUseValue<ApiError?>>()

    /**
     * Each Ticker emission is replaced by the current time formatted as hour and minute, so the
     * emitted value itself is never used.
     */
    val countdown = Ticker().map { Date() }.map { DateFormats.formatHourMinute(it) }

    private val _refreshTrigger = MutableLiveData<Unit?>(null)
    /**
     * Starts at null and copies every _refreshTrigger value, its only source, so it mirrors the
     * trigger.
     */
    private val _monthlyParkingState = MediatorLiveData<Unit?>().apply {
        value = null
        addSource(_refreshTrigger) { trigger ->
            value = trigger
        }
    }

    private val _locations = MutableLiveData<SingleUseValue<List<Car>>>()
    val locations: LiveData<SingleUseValue<List<Car>>> = _locations
    /**
     * Initial location: id -1, with the name and the address each given in three locales, en,
     * zh-hk and zh-cn.
     */
    private val _selectedLocation = MutableLiveData<ParkingLocation>(ParkingLocation(
        listOf(
            Translation(
                locale = "en",
                value = "Example Mall"
            ),
            Translation(
                locale = "zh-hk",
                value = "示例商場"
            ),
            Translation(
                locale = "zh-cn",
                value = "示例商場"
            )
        ),
        listOf(
            Translation(
                locale = "en",
                value = "1 Sample Road, Example District"
            ),
            Translation(
                locale = "zh-hk",
                value = "示例區示例路1號"
            ),
            Translation(
                locale = "zh-cn",
                value = "示例区示例路1号"
            )
        ),
        22.3182116, 114.1686743, id = -1
    ))
    /**
     * Turns each locations event into the ids of its cars as text, reading the wrapped list
     * directly through value.
     */
    private val locationLabels: LiveData<List<String>> = Transformations.map(locations) { event ->
        event.value.map { car -> car.getCarId().toString() }
    }
    val selectedLocation: LiveData<ParkingLocation> = _selectedLocation
    private val _records = MutableLiveData<SingleUseValue<List<Car>>?>(null)
    /**
     * The lambda ignores the refresh trigger and locations and returns the records wrapper
     * unchanged, so those two sources can only affect when this emits, not what;
     * handleExitAtAvailable and filteredRecords read records from here.
     */
    private val _filters: LiveData<SingleUseValue<List<Car>>?> =
        LiveDataCombiner.combine(_refreshTrigger, _records, locations) { _, records, _ -> records }
    /**
     * Unwraps the records into a plain list, falling back to an empty list when the wrapper is
     * null.
     */
    private val summaryState = MediatorLiveData<List<Car>>().apply {
        value = emptyList()
        addSource(_filters) { filtered ->
            value = filtered?.value ?: emptyList()
        }
    }

    private val _selectedPageIndex = MutableLiveData<Int?>(null)
    private val selectedPage: LiveData<Int?> = _selectedPageIndex
    /**
     * Picks the car at the selected page; null when no page is selected or the index is out of
     * range, e.g. index 2 with two records gives null.
     */
    val filteredRecords: LiveData<Car?> = LiveDataCombiner.combine(_filters, selectedPage) { records, index ->
        if (index == null) null else records?.value?.getOrNull(index)
    }
    /**
     * Holds CheckoutStateStub values, ReadyToLeave or PaymentRequired, so it is typed Any; it
     * stays Loading until handleExitAtAvailable posts.
     */
    private val _parkingStatusState = MutableLiveData<Any>(CheckoutStateStub.Loading)
    private val parkingStatusState: LiveData<Any> = _parkingStatusState

    val alertMessage = MutableLiveData<SingleUseValue<String?>>()

    val cardEvent = MutableLiveData<SingleUseValue<Car?>>()
    val cardEvents: LiveData<SingleUseValue<Car?>> = cardEvent

    val dismissEvent = MutableLiveData<SingleUseValue<Unit>>()
    val dismissEvents: LiveData<SingleUseValue<Unit>> = dismissEvent

    val navigationEvent = MutableLiveData<SingleUseValue<Any?>>()
    val navigationEvents: LiveData<SingleUseValue<Any?>> = navigationEvent

    val parkingRecordEvent = MutableLiveData<SingleUseValue<Any?>>()
    val parkingRecordEvents: LiveData<SingleUseValue<Any?>> = parkingRecordEvent

    val receiptEvent = MutableLiveData<SingleUseValue<Car?>>()
    val receiptEvents: LiveData<SingleUseValue<Car?>> = receiptEvent

    val toastEvent = MutableLiveData<SingleUseValue<String?>>()
    val toastEvents: LiveData<SingleUseValue<String?>> = toastEvent

    val rebateEvent = MutableLiveData<SingleUseValue<Car?>>()
    val rebateEvents: LiveData<SingleUseValue<Car?>> = rebateEvent

    val confirmEvent = MutableLiveData<SingleUseValue<Any?>>()
    val confirmEvents: LiveData<SingleUseValue<Any?>> = confirmEvent

    val paymentEvent = MutableLiveData<SingleUseValue<Any?>>()
    val paymentEvents: LiveData<SingleUseValue<Any?>> = paymentEvent

    val dialogEvent = MutableLiveData<SingleUseValue<Any?>>()
    val dialogEvents: LiveData<SingleUseValue<Any?>> = dialogEvent

    private val _errorDialogEvent = MutableLiveData<SingleUseValue<Any?>>()
    private val errorDialogEvents: LiveData<SingleUseValue<Any?>> = _errorDialogEvent

    val successEvent = MutableLiveData<SingleUseValue<Unit?>>()
    val successEvents: LiveData<SingleUseValue<Unit?>> = successEvent

    private val _retryEvent = MutableLiveData<SingleUseValue<Any?>>()
    val retryEvents: LiveData<SingleUseValue<Any?>> = _retryEvent

    val monthlyParkerEvent = MutableLiveData<SingleUseValue<Unit>>()
    val monthlyParkerEvents: LiveData<SingleUseValue<Unit>> = monthlyParkerEvent

    val cardRegisteredEvent = MutableLiveData<SingleUseValue<Unit>>()
    val cardRegisteredEvents: LiveData<SingleUseValue<Unit>> = cardRegisteredEvent

    private val _currentLocation = MutableLiveData<ParkingLocation>()
    val success = MutableLiveData<SingleUseValue<Unit>?>()
    private val _recordsSummary = MutableLiveData<Any>()
    private val _totals = MutableLiveData<SingleUseValue<Any?>?>()

    init {
        // Reload the records whenever the session changes. The session store outlives this view
        // model, so the subscription ends when it is cleared.
        sessionStore.stateChanges.subscribe { refreshRecords() }.let { d -> addCloseable { d.dispose() } }
    }

    /**
     * Runs in viewModelScope, so a fetch still in flight is cancelled when the view model is
     * cleared.
     */
    fun refreshRecords() {
        viewModelScope.launch {
            fetchParkingStatus()
        }
    }

    /**
     * Starts four repository fetches side by side and returns at once; none of the Deferred
     * results is awaited or kept here.
     */
    fun startObservers() {
        viewModelScope.async {
            accountRepository.fetchProfile()
        }
        viewModelScope.async {
            parkingRepository.fetchLocations()
        }
        viewModelScope.async {
            parkingRepository.fetchRates()
        }
        viewModelScope.async {
            parkingRepository.fetchNotices()
        }
    }

    /**
     * Needs non-null parking info, since !! throws otherwise; a missing exit time is replaced by
     * the current time before formatting.
     */
    private fun buildSummary(detail: Car): ReadyToLeave {
        val timeUntilCutOff = detail.getTimeUntilCutOff()
        val parkingInfo = detail.getParkingInfo()!!
        val formatHourMinute = DateFormats.formatHourMinute(parkingInfo.getExitAt() ?: Date())
        return ReadyToLeave(formatHourMinute, timeUntilCutOff)
    }

    /**
     * Decides the checkout state for the car at pageIndex: with entry and checkout times both set
     * it posts a summary; with an entry time, no checkout and null coupons it fetches the detail;
     * any other mix, e.g. no entry time or coupons already present, posts Error.
     */
    suspend fun handleExitAtAvailable(pageIndex: Int) {
        // Reads the combined _filters records and returns without changing state when there are
        // none or pageIndex is past the end.
        val records = _filters.value?.value ?: return
        val first = records.getOrNull(pageIndex) ?: return
        val exitAvailable = first.getParkingInfo()?.getEntryTime() != null
        var allowRefresh = false
        if (exitAvailable) {
            allowRefresh = first.getParkingInfo()?.getCheckoutTime() != null
        }
        var loadDetail = false
        if (exitAvailable && !allowRefresh) {
            loadDetail = first.getParkingInfo()?.getCoupons() == null
        }
        if (allowRefresh) {
            _parkingStatusState.postValue(buildSummary(first))
            return
        }
        if (!loadDetail) {
            _parkingStatusState.postValue(CheckoutStateStub.Error)
            return
        }
        // Ready is posted before the detail fetch and stays if the fetch returns no ParkingDetail.
        _parkingStatusState.postValue(CheckoutStateStub.Ready)
        val carId = first.getCarId()
        val result = parkingRepository.fetchDetail(carId)
        val detailData = result.data as ParkingDetail? ?: return
        // Ignore the result if the user has moved to another page meanwhile
        val selectedIndex = _selectedPageIndex.value ?: 0
        if (pageIndex != selectedIndex) {
            return
        }
        val updated = Car.withParkingInfo(first, detailData)
        val source = _records.value?.value
        // Replaces every car whose id matches the updated one and keeps the order; with no records
        // stored, the list becomes empty.
        val mapped = if (source != null) {
            val destination = ArrayList<Car>(source.size)
            for (item in source) {
                destination.add(if (item.getCarId() == updated.getCarId()) updated else item)
            }
            destination as List<Car>
        } else {
            emptyList()
        }
        // Set directly, which LiveData allows only on the main thread; the new wrapper then flows
        // through _filters to filteredRecords.
        _records.value = SingleUseValue(mapped)
        if (detailData.getCheckoutTime() != null) {
            _parkingStatusState.postValue(buildSummary(updated))
            return
        }
        // The fee falls back to 0.0 when the updated car has no parking info or no fee.
        _parkingStatusState.postValue(PaymentRequired(updated.getParkingInfo()?.getParkingFee() ?: 0.0))
    }

    /**
     * Runs only with a page selected and a non-empty _records list; the check is on _records,
     * while handleExitAtAvailable reads _filters.
     */
    fun handleSelectedPageStateChange() {
        val currentPage = selectedPage.value ?: return
        val recordList = _records.value?.value
        if (recordList.isNullOrEmpty()) return
        viewModelScope.launch {
            handleExitAtAvailable(currentPage)
        }
    }

    /**
     * Clears _totals first so observers see null during the fetch; the result's data is stored
     * whatever its status, and page and size pass through as given, null included.
     */
    fun loadParkingStatus(page: Int? = null, size: Int? = null) {
        _totals.value = null
        viewModelScope.launch {
            val result = parkingRepository.fetchHistory(page, size)
            _totals.value = SingleUseValue(result.data)
        }
    }

    /**
     * Without an activated session the records become an empty list and no fetch is made.
     */
    private suspend fun fetchParkingStatus() {
        if (sessionStore.isActivated().not()) {
            _records.value = SingleUseValue(emptyList())
            return
        }

        val result = parkingRepository.fetchStatus()
        // Loading is turned off as soon as the fetch returns, whatever its status.
        loadingState.value = SingleUseValue(false)
        when (result.status) {
            ResultStatus.SUCCESS -> {
                // Success with null data returns early and keeps the previous records.
                val records = result.data as List<Car>? ?: return
                _records.value = SingleUseValue(records)
                val page = selectedPage.value ?: 0
                handleExitAtAvailable(page)
            }

            ResultStatus.ERROR -> {
                errorEvent.postValue(SingleUseValue(result.error))
            }

            else -> {}
        }
    }

    /**
     * On success, non-null data replaces the records and sends a dismiss, while null data does
     * nothing. On error, the message is matched against two error codes, each with its own event,
     * and anything else goes to failureEvent.
     */
    private fun handleMonthlyParkerResult(result: ApiErrorResult) {
        when (result.status) {
            ResultStatus.SUCCESS -> {
                val data = result.data as List<Car>?
                data?.let {
                    _records.postValue(SingleUseValue(data))
                    ParcelUtils.sendEvent(Unit, dismissEvent)
                }
            }
            ResultStatus.ERROR -> {
                val error = result.error
                val errorMessage = error?.getError()?.getMessage()
                if (errorMessage == ErrorCodes.PARKING_MONTHLY_PARKER_EXCEPTION.code) {
                    monthlyParkerEvent.value = SingleUseValue(Unit)
                } else if (errorMessage == ErrorCodes.PARKING_CARD_REGISTERED_EXCEPTION.code) {
                    cardRegisteredEvent.value = SingleUseValue(Unit)
                } else {
                    failureEvent.postValue(SingleUseValue(error))
                }
            }
            else -> {}
        }
    }
}
