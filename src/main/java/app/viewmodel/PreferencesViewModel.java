/*
 * A ViewModel keeping a RewardRepository and six observable holders; enabled and visible start at
 * FALSE, result starts at null, and resultView is a second name for result.
 */
package app.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import app.rewards.RewardRepository;

public final class PreferencesViewModel extends ViewModel {
    public final RewardRepository settingsStore;
    public final MutableLiveData loading;
    public final MutableLiveData enabled;
    public final MutableLiveData visible;
    public final MutableLiveData error;
    public final MutableLiveData result;
    public final MutableLiveData resultView;

    public PreferencesViewModel(RewardRepository settingsStore) {
        this.settingsStore = settingsStore;
        loading = new MutableLiveData();
        enabled = new MutableLiveData(Boolean.FALSE);
        Boolean initial = Boolean.FALSE;
        visible = new MutableLiveData(initial);
        error = new MutableLiveData();
        // Passing null still counts as a set value, so a new observer of result is sent null at
        // once, unlike loading and error.
        result = new MutableLiveData(null);
        resultView = result;
    }
}
