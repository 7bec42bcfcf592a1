package app.viewmodel2;

import androidx.lifecycle.I_2;
import androidx.lifecycle.ViewModel;
import app.session.SessionRepository;

/**
 * Keeps separate holders for loading, success and error. Each is created once, together with the
 * view model.
 */
public final class StateViewModel extends ViewModel {
    public final SessionRepository repository;
    public final I_2 loading = new I_2();
    public final I_2 success = new I_2();
    public final I_2 error = new I_2();

    public StateViewModel(SessionRepository sessionRepository) {
        this.repository = sessionRepository;
    }
}
