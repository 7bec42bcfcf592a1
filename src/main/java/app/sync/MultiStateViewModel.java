/*
 * View model that holds a repository and five independent MutableLiveData holders. Each holder is
 * created with no value, so observers receive nothing until another class sets one. Nothing here
 * reads the repository or links the holders to each other.
 */
package app.sync;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.inbox2.InboxRepository;

public final class MultiStateViewModel extends ViewModel {
    public final InboxRepository repository;
    public final MutableLiveData firstData;
    public final MutableLiveData secondData;
    public final MutableLiveData thirdData;
    public final MutableLiveData fourthData;
    public final MutableLiveData fifthData;

    public MultiStateViewModel(InboxRepository repository) {
        this.repository = repository;
        this.firstData = new MutableLiveData();
        this.secondData = new MutableLiveData();
        this.thirdData = new MutableLiveData();
        this.fourthData = new MutableLiveData();
        this.fifthData = new MutableLiveData();
    }
}
