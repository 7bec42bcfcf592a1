/*
 * A ViewModel keeping two InboxRepository instances, a NotificationRepository and twelve
 * observable holders. Its constructor also reads a User from the AuthRepository it is given and
 * places it in currentUser, so that value is present before any observer attaches; the
 * AuthRepository itself is not kept.
 */
package app.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import appconfig.model.User;
import app.inbox2.InboxRepository;
import app.session.NotificationRepository;
import app.support.ActivationManager;
import crypto.AuthRepository;

public final class ProfileViewModel extends ViewModel {
    public final InboxRepository primaryRepo;
    public final InboxRepository secondaryRepo;
    public final NotificationRepository sessionManager;
    public final MutableLiveData currentUser;
    public final MutableLiveData loading;
    public final MutableLiveData error;
    public final MutableLiveData items;
    public final MutableLiveData selected;
    public final MutableLiveData query;
    public final MutableLiveData sort;
    public final MutableLiveData filter;
    public final MutableLiveData page;
    public final MutableLiveData count;
    public final MutableLiveData message;
    public final MutableLiveData status;

    /**
     * Must run on the main thread, because it calls setValue, which LiveData only allows there.
     */
    public ProfileViewModel(AuthRepository profileRepo, InboxRepository primaryRepo, InboxRepository secondaryRepo,
                            NotificationRepository sessionManager) {
        super();
        this.primaryRepo = primaryRepo;
        this.secondaryRepo = secondaryRepo;
        this.sessionManager = sessionManager;
        // The holders are created before the user lookup below, which writes into currentUser.
        this.currentUser = new MutableLiveData();
        this.loading = new MutableLiveData();
        this.error = new MutableLiveData();
        this.items = new MutableLiveData();
        this.selected = new MutableLiveData();
        this.query = new MutableLiveData();
        this.sort = new MutableLiveData();
        this.filter = new MutableLiveData();
        this.page = new MutableLiveData();
        this.count = new MutableLiveData();
        this.message = new MutableLiveData();
        this.status = new MutableLiveData();

        // profileRepo must be an ActivationManager, or this cast throws ClassCastException.
        User user = ((ActivationManager) profileRepo).isActivated();
        currentUser.setValue(user);
    }
}
