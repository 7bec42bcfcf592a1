/*
 * Holds six Boolean LiveData settings fields plus the two data dependencies passed in. Nothing
 * here reads or writes them after construction.
 */
package app.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import app.data.coroutine.RemoteDataSource;
import session.SessionRepository;

public final class SettingsViewModel extends ViewModel {
    public final MutableLiveData<Boolean>        emailLiveData;
    public final MutableLiveData<Boolean>        languageLiveData;
    public final MutableLiveData<Boolean>        nameLiveData;
    public final MutableLiveData<Boolean>        notificationLiveData;
    public final SessionRepository settingsMapper;
    public final RemoteDataSource settingsRepository;
    public final MutableLiveData<Boolean>        saveStateLiveData;
    public final MutableLiveData<Boolean>        themeLiveData;

    public SettingsViewModel(
            RemoteDataSource settingsRepository, SessionRepository settingsMapper
    ) {
        // The no-argument MutableLiveData constructor leaves each value unset, so getValue returns
        // null until a value is set or posted.
        this.nameLiveData         = new MutableLiveData<>();
        this.emailLiveData        = new MutableLiveData<>();
        this.themeLiveData        = new MutableLiveData<>();
        this.languageLiveData     = new MutableLiveData<>();
        this.notificationLiveData = new MutableLiveData<>();
        this.saveStateLiveData    = new MutableLiveData<>();
        // The names swap roles: settingsRepository holds the RemoteDataSource and settingsMapper
        // holds the SessionRepository.
        this.settingsRepository = settingsRepository;
        this.settingsMapper     = settingsMapper;
    }
}
