/*
 * A ViewModel that keeps four collaborators passed to its constructor and nine observable holders,
 * each created with no value. It has no methods of its own, so other code reads the collaborators
 * and reads or writes the holders through the public fields.
 */
package app.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import app.auth2.SocialLoginService;
import app.contact.SyncTarget;
import app.continuation.ConfigRepository;
import app.session.SessionRepository;
import crypto.AuthRepository;
import kotlin.jvm.internal.Intrinsics;

public final class AccountViewModel extends ViewModel {
    public final SocialLoginService authRepository;
    public final ConfigRepository sessionStore;
    public final SyncTarget userPrefs;
    public final AuthRepository profileRepo;
    public final MutableLiveData loading;
    public final MutableLiveData error;
    public final MutableLiveData success;
    public final MutableLiveData message;
    public final MutableLiveData step;
    public final MutableLiveData visible;
    public final MutableLiveData enabled;
    public final MutableLiveData selection;
    public final MutableLiveData progress;

    /**
     * Only the first argument is checked for null; the next three are stored as given.
     */
    public AccountViewModel(SocialLoginService socialLoginService, ConfigRepository configRepository, SyncTarget syncTarget, AuthRepository authRepository, SessionRepository sessionRepository) {
        // Throws before any field is set if socialLoginService is null, naming authRepository in
        // the message.
        Intrinsics.checkNotNullParameter(socialLoginService, "authRepository");
        this.authRepository = socialLoginService;
        sessionStore = configRepository;
        userPrefs = syncTarget;
        this.profileRepo = authRepository;
        // A holder made with no argument has no value yet, so getValue returns null and a newly
        // attached observer receives nothing until the first set or post.
        loading = (new MutableLiveData());
        error = (new MutableLiveData());
        success = (new MutableLiveData());
        message = (new MutableLiveData());
        step = (new MutableLiveData());
        visible = (new MutableLiveData());
        new MutableLiveData();
        this.enabled = (new MutableLiveData());
        selection = (new MutableLiveData());
        progress = (new MutableLiveData());
    }
}
