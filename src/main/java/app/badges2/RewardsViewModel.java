/*
 * Holds a repository and four LiveData holders for a rewards screen. It has no methods of its own,
 * so every read and write of this state happens outside the class.
 */
package app.badges2;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import data.RewardRepository;

public final class RewardsViewModel extends ViewModel {

    public final RewardRepository repository;

    public final MutableLiveData detailsLiveData = new MutableLiveData();

    public final MutableLiveData couponsLiveData = new MutableLiveData();

    public final MutableLiveData statusLiveData = new MutableLiveData();

    public final MutableLiveData errorLiveData = new MutableLiveData();

    public RewardsViewModel(RewardRepository repository) {
        this.repository = repository;
    }
}
