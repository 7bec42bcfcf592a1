/*
 * ViewModel that holds a session repository and three untyped LiveData holders for loading,
 * success and error state.
 */
package app.viewmodel2;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import app.session.SessionRepository;

public final class StateViewModel extends ViewModel {
    public final SessionRepository repository;
    /**
     * All three holders start with no value, so observers get nothing until a value is posted.
     */
    public final MutableLiveData loading = new MutableLiveData();
    public final MutableLiveData success = new MutableLiveData();
    public final MutableLiveData error = new MutableLiveData();

    public StateViewModel(SessionRepository sessionRepository) {
        this.repository = sessionRepository;
    }
}
