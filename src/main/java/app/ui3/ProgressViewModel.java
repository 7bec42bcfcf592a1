/*
 * Holds a PrintRepository and six LiveData holders for loading, success, failure, cancel, retry
 * and close states. All start with no value, and no method here writes to them or calls the
 * repository.
 */
package app.ui3;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.api2.PrintRepository;

public final class ProgressViewModel extends ViewModel {
    public final PrintRepository repository;
    public final MutableLiveData loadingState;
    public final MutableLiveData successState;
    public final MutableLiveData failureState;
    public final MutableLiveData cancelState;
    public final MutableLiveData retryState;
    public final MutableLiveData closeState;

    public ProgressViewModel(PrintRepository repository) {
        this.repository = repository;
        this.loadingState = new MutableLiveData();
        this.successState = new MutableLiveData();
        this.failureState = new MutableLiveData();
        this.cancelState = new MutableLiveData();
        this.retryState = new MutableLiveData();
        this.closeState = new MutableLiveData();
    }
}
