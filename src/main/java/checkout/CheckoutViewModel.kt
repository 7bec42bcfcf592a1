/*
 * Holds the checkout screen's observable state as LiveData fields and keeps it current by reacting
 * to three change streams. Feature-flag and repository changes each launch a ContentLoadAction,
 * and auth changes launch a RefreshAction. These action classes receive the view model and write
 * its public fields directly, so the fields are state shared between them. One-shot signals such
 * as loading, submit, error and details are wrapped in SingleUseValue, and visibleItems is derived
 * from sourceList, which fetchSourceList fills.
 */
package checkout

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import crypto.AuthRepository
import app.lifecycle.observer.SingleUseValue
import flags.FeatureFlags
import kotlinx.coroutines.launch
import prefs.PreferencesStore
import repository.CheckoutRepository
import sources.PaymentSource

class CheckoutViewModel(
    val repository: CheckoutRepository,
    val userManager: PreferencesStore,
    val featureFlags: FeatureFlags,
    private val authRepository: AuthRepository
) : ViewModel() {
    private val pendingState = MutableLiveData<Any?>()
    val loadingState = MutableLiveData<SingleUseValue<Boolean>>()
    val submitState = MutableLiveData<SingleUseValue<Unit>>()
    val errorState = MutableLiveData<SingleUseValue<Any?>>()
    val detailsState = MutableLiveData<SingleUseValue<Any?>>()
    val errorMessage = MutableLiveData<Any?>()
    val cartState = MutableLiveData<Any?>()
    val itemsState = MutableLiveData<List<Any?>>(emptyList())
    val totalState = MutableLiveData<List<Any?>>(emptyList())
    val hasItemsState = MutableLiveData<List<Any?>>(emptyList())
    val filteredItems = MutableLiveData<List<Any?>>(emptyList())
    /**
     * Starts with a not-busy value, so observers receive false before any work runs.
     */
    val busyState = MutableLiveData<SingleUseValue<Boolean>>(SingleUseValue(false))
    val badgeCount = MutableLiveData<Int>()
    val tagList = MutableLiveData<List<Any?>>()
    val sourceList = MutableLiveData<List<PaymentSource>>()

    // Sources that have a payment method, in sorted order
    val visibleItems: LiveData<List<PaymentSource>> = sourceList.switchMap { items ->
        MutableLiveData<List<PaymentSource>>().apply {
            // Sources whose paymentMethod is null are dropped, and a null list becomes an empty
            // list rather than null.
            value = items?.filter { it.paymentMethod != null }?.sortedBy { it.paymentMethod } ?: emptyList()
        }
    }
    val navigationEvent = MutableLiveData<Any?>()
    val toastEvent = MutableLiveData<Any?>()

    init {
        // Every change launches an independent load. Earlier loads are not cancelled and may
        // finish after later ones. The sources outlive this view model, so each subscription ends
        // when it is cleared.
        featureFlags.changes.subscribe { viewModelScope.launch { ContentLoadAction(this@CheckoutViewModel).run() } }.let { d -> addCloseable { d.dispose() } }
        repository.changes.subscribe { viewModelScope.launch { ContentLoadAction(this@CheckoutViewModel).run() } }.let { d -> addCloseable { d.dispose() } }
        authRepository.changes.subscribe { viewModelScope.launch { RefreshAction(this@CheckoutViewModel).run() } }.let { d -> addCloseable { d.dispose() } }
        // Badge count and tags are read once, at construction, and fall back to 0 and an empty
        // list when settings or the value is null.
        badgeCount.value = featureFlags.settings?.badgeCount ?: 0
        tagList.value = featureFlags.settings?.tags ?: emptyList()
    }

    suspend fun fetchSourceList() {
        val r = authRepository.fetchSourceList()
        // Null data replaces the list with an empty one, which visibleItems then also reports as
        // empty.
        sourceList.value = r.data ?: emptyList()
    }
}
