/*
 * Base view model that keeps a repository plus success, error and loading MutableLiveData holders,
 * all created empty in the constructor. Subclasses only supply the repository.
 */
package app.sync;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.inbox2.InboxRepository;

public abstract class StatefulViewModel extends ViewModel {
    public final InboxRepository repository;
    public final MutableLiveData successData;
    public final MutableLiveData errorData;
    public final MutableLiveData loadingData;

    public StatefulViewModel(InboxRepository repository) {
        this.repository = repository;
        this.successData = new MutableLiveData();
        this.errorData = new MutableLiveData();
        this.loadingData = new MutableLiveData();
    }
}
