package privilegelist

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.tormera.api_utils.model.enums.ApiStatus
import com.weldavik.app.model.rewards.Reward
import com.weldavik.app.repository.rewards.IRewardsRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.launch

/**
 * The privileges (the member's reward list, GET me/gifts) for PrivilegeListFragment's grid, and the
 * ids of the ones the member keeps as favourites, kept in the app's preferences.
 */
class PrivilegeListVM(
    application: Application,
    private val rewardsRepository: IRewardsRepository
) : AndroidViewModel(application) {

    private val preferences = application.getSharedPreferences("privileges", Context.MODE_PRIVATE)

    private val _privilegeList = MutableStateFlow<List<Reward>>(emptyList())
    val privilegeList: StateFlow<List<Reward>> = _privilegeList

    private val _isRefreshing = MutableStateFlow(false)
    val isRefreshing: StateFlow<Boolean> = _isRefreshing

    val isEmpty: StateFlow<Boolean> =
        _privilegeList.map { it.isEmpty() }.stateIn(viewModelScope, SharingStarted.Eagerly, true)

    private val _favourites = MutableStateFlow(
        preferences.getStringSet(FAVOURITES, emptySet())!!.map { it.toInt() }.toSet()
    )
    val favourites: StateFlow<Set<Int>> = _favourites

    /** With [showLoading], the list shows its refresh spinner while loading (pull-to-refresh shows its own). */
    fun onLoadRewardList(showLoading: Boolean = true) {
        viewModelScope.launch {
            if (showLoading) _isRefreshing.value = true
            val result = rewardsRepository.getRewardList()
            // A failed call keeps the list that is shown.
            if (result.status == ApiStatus.SUCCESS) {
                _privilegeList.value = result.data?.rewards.orEmpty()
            }
            _isRefreshing.value = false
        }
    }

    fun onReloadRewardList() = onLoadRewardList()

    /** Adds the privilege to the favourites, or takes it off; kept for the next visit. */
    fun onFavouriteClicked(privilegeId: Int) {
        val favourites = _favourites.value.let { if (privilegeId in it) it - privilegeId else it + privilegeId }
        preferences.edit().putStringSet(FAVOURITES, favourites.map { it.toString() }.toSet()).apply()
        _favourites.value = favourites
    }

    private companion object {
        const val FAVOURITES = "favourites"
    }
}
