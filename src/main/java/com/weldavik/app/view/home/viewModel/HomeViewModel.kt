/*
 * Holds the home screen state: the home payload, popups, points, parked cars and events, kept in
 * LiveData that the screen observes, with each request outcome sent as a one-shot Event.
 * getHomeInfo starts the home request and the car request side by side in one coroutine. The home
 * branch merges popups, replaces announcements, sections and events, then may trigger the
 * tutorial. Streams subscribed in init push login changes, sections and cars from the user manager
 * and repositories into the same LiveData, so later loads and outside changes write to shared
 * fields.
 */
package com.weldavik.app.view.home.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.tormera.api_utils.model.enums.ApiStatus
import com.tormera.api_utils.model.ApiError
import com.weldavik.app.application.base.IAppManager
import com.weldavik.app.extension.Event
import com.weldavik.app.extension.localize
import com.weldavik.app.extension.notifyObserver
import com.weldavik.app.manager.base.IUserManager
import com.weldavik.app.model.enums.HomeEventType
import com.weldavik.app.model.enums.general.LPAppMode
import com.weldavik.app.model.general.UserPoint
import com.weldavik.app.model.home.Announcement
import com.weldavik.app.model.home.HomeEvent
import com.weldavik.app.model.home.HomeInfo
import com.weldavik.app.model.home.HomeSection
import com.weldavik.app.model.parking.Car
import com.weldavik.app.model.view.PopUpItem
import com.weldavik.app.repository.home.IHomeRepository
import com.weldavik.app.repository.parking.IParkingRepository
import com.weldavik.app.view.home.HomeEventFragment
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class HomeViewModel(
    private val homeRepository: IHomeRepository,
    private val appManager: IAppManager,
    private val userManager: IUserManager,
    private val parkingRepository: IParkingRepository,
) : ViewModel() {
    val headline = MutableLiveData<String>()
    val isLoading = MutableLiveData<Event<Boolean>>()
    val getHomeInfoSuccess = MutableLiveData<Event<Unit>>()
    val getHomeInfoFail = MutableLiveData<Event<ApiError?>>()
    val getHomeEventSuccess = MutableLiveData<Event<String?>>()
    val getHomeEventFail = MutableLiveData<Event<ApiError?>>()
    private val homeInfo = MutableLiveData<HomeInfo>()
    val popUps = MutableLiveData<List<PopUpItem>>(listOf())
    val announcements = MutableLiveData<List<Announcement>>(listOf())
    val homeSections = MutableLiveData<List<HomeSection>>(listOf())
    val homeEvents = MutableLiveData<List<HomeEvent>>(listOf())
    val hasUnreadNotification = MutableLiveData(Event(false))
    val userPoint = MutableLiveData<Int>()
    val userPointExpiry = MutableLiveData<List<UserPoint>>()
    private val _inCarParkingItems = MutableLiveData<List<Car>>()
    /**
     * Keeps only cars with parkingInfo, ordered by driveInTime ascending; a null list gives an
     * empty one. Example: A parked at 10:00, B not parked, C parked at 09:00 gives [C, A].
     */
    val inCarParkingItems = _inCarParkingItems.switchMap { list ->
        val data = MutableLiveData<List<Car>>()
        data.value = list?.filter { it.parkingInfo != null }
            ?.sortedBy { it.parkingInfo?.driveInTime }
            .orEmpty()
        data
    }

    val pageData = MutableLiveData<Event<HomeEventFragment.HomeEventData>>()
    val appTutorialTrigger = MutableLiveData<Event<Unit>>()

    init {
        // Logging out removes PROFILE events and parked cars, because both belong to the signed-in
        // user. Points are reloaded on every login status change. The user manager outlives this
        // view model, so the subscription ends when it is cleared.
        userManager.onLoginStatusChanged.subscribe {
            if (!it) {
                homeEvents.postValue(
                    homeEvents.value?.filter { event -> event.type != HomeEventType.PROFILE }
                        .orEmpty()
                )
                _inCarParkingItems.postValue(listOf())
            }
            userPoint.value = userManager.user?.userPoint
            userPointExpiry.value = userManager.user?.userPointExpiryDates.orEmpty()
        }.let { d -> addCloseable { d.dispose() } }
        // Repository updates go straight into the LiveData, so section and car changes made
        // elsewhere show without reloading the home screen.
        homeRepository.homeSections.subscribe {
            homeSections.value = it
        }
        parkingRepository.cars.subscribe {
            _inCarParkingItems.value = it
        }

        // Init some LiveData
        userPoint.value = userManager.user?.userPoint ?: 0
        // Seeds points before any login change arrives: with no user, points start at 0 and expiry
        // dates at an empty list.
        userPointExpiry.value = userManager.user?.userPointExpiryDates.orEmpty()
    }

    /**
     * Runs only in NORMAL mode while the tutorial flag is set. A logged-in user whose mandatory
     * profile questions are not completed is skipped, while guests pass. The flag is cleared after
     * the trigger, so the tutorial fires once unless the coroutine is cancelled during the delay.
     */
    private suspend fun showAppTutorial() {
        if (appManager.appMode != LPAppMode.NORMAL || !appManager.shouldAppTutorialShow) return
        if (userManager.isUserLoggedIn() && userManager.user?.isMandatoryProfileQuestionCompleted != true) {
            return
        }
        delay(500)
        appTutorialTrigger.value = Event(Unit)
        appManager.shouldAppTutorialShow = false
    }

    /**
     * The QR popup is added only when the popup list is empty. getHomeInfo calls this before the
     * home request, so on a first load the QR code comes before any advertisements.
     */
    private fun showMemberQRCode() {
        if (userManager.isUserLoggedIn() && appManager.shouldMemberQrCodeShow && popUps.value?.isEmpty() == true) {
            popUps.value = listOf(PopUpItem.MemberQrCode())
        }
    }

    /**
     * Any response without data, failed or not, clears the car list.
     */
    private suspend fun _getCarStatus() {
        // Get cars
        val cars = parkingRepository.getMyCars()
        _inCarParkingItems.value = cars.data.orEmpty()
    }

    fun getHomeInfo() {
        viewModelScope.launch {
            async {
                showMemberQRCode()
                // Example: with 0 sections loaded the spinner shows; with 3 sections from an
                // earlier load it does not.
                isLoading.value = Event((homeSections.value?.size ?: 0) <= 0) // only show loading while no sections are loaded yet
                // getHome
                val response = homeRepository.getHome()
                isLoading.value = Event(false)
                when (response.status) {
                    ApiStatus.SUCCESS -> {
                        val data = response.data
                        if (data != null) {
                            // Handle popups
                            homeInfo.postValue(data)
                            // Advertisements are keyed by their index in popUpAds, so repeated
                            // loads do not add duplicates. Example: the first load with 2 ads adds
                            // ids 0 and 1; a later load with 3 ads adds only id 2. An index
                            // already present keeps its earlier item.
                            val newPopups = popUps.value?.toMutableList()
                            newPopups?.let {
                                data.popUpAds.orEmpty().forEachIndexed { i, ads ->
                                    if (newPopups.none { item -> item is PopUpItem.Advertisement && item.id == i }) {
                                        newPopups.add(PopUpItem.Advertisement(i, ads))
                                    }
                                }
                            }
                            popUps.value = newPopups

                            // announcements
                            announcements.value = data.announcements.orEmpty()

                            // Get sections
                            homeSections.value = data.sections.orEmpty()

                            // Get events
                            homeEvents.value = data.events?.filter { it.type != HomeEventType.UNKNOWN }
                                ?.let {
                                    var homeEvent = it
                                    // Guests never see PROFILE events, which matches the filter
                                    // applied on logout in init.
                                    if (!userManager.isUserLoggedIn()) {
                                        homeEvent = homeEvent.filter { event ->
                                            event.type != HomeEventType.PROFILE
                                        }
                                    }
                                    homeEvent
                                }.orEmpty()
                        }
                        // Success is signalled even when data is null, and the tutorial check
                        // still runs.
                        getHomeInfoSuccess.value = Event(Unit)
                        showAppTutorial()
                    }

                    ApiStatus.ERROR -> getHomeInfoFail.value = Event(response.error)
                    // LOADING responses change nothing here.
                    ApiStatus.LOADING -> {}
                }
            }
            // Runs alongside the home request; neither waits for the other, and the Deferred
            // results are not used.
            async {
                _getCarStatus()
            }
        }
    }


    fun getHomeEvent(id: Int) {
        viewModelScope.launch {
            isLoading.value = Event(true)
            // getHome
            val response = homeRepository.getHomeEvent(id)
            when (response.status) {
                ApiStatus.SUCCESS -> {
                    // The returned token replaces the stored access token before the success event
                    // is set. isLoading is reset here only on error.
                    response.data?.token?.let {
                        appManager.accessToken = it
                    }
                    getHomeEventSuccess.value = Event(response.data?.link.localize())
                }

                ApiStatus.ERROR -> {
                    isLoading.value = Event(false)
                    getHomeEventFail.value = Event(response.error)

                }
                ApiStatus.LOADING -> {}
            }
        }
    }

    fun getCarStatus() {
        viewModelScope.launch {
            _getCarStatus()
        }
    }

    /**
     * Re-emits the current values without changing them, so observers redraw with the data they
     * already hold.
     */
    fun notifyHomeContent() {
        userPointExpiry.notifyObserver()
        homeSections.notifyObserver()
        announcements.notifyObserver()
        _inCarParkingItems.notifyObserver()
    }
}
