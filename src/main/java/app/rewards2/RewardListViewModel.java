/*
 * Holds three LiveData holders for a reward list's items, filter and sort, with no logic of its
 * own.
 */
package app.rewards2;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class RewardListViewModel extends ViewModel {
    public final MutableLiveData itemsLive = new MutableLiveData();
    public final MutableLiveData filterLive = new MutableLiveData();
    public final MutableLiveData sortLive = new MutableLiveData();
}
