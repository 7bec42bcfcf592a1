/*
 * Holds two empty LiveData holders, primary and secondary, with no logic of its own; callers set
 * and observe them directly.
 */
package app.ui3;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class StateViewModel extends ViewModel {
    public final MutableLiveData primaryState;
    public final MutableLiveData secondaryState;

    public StateViewModel() {
        this.primaryState = new MutableLiveData();
        this.secondaryState = new MutableLiveData();
    }
}
