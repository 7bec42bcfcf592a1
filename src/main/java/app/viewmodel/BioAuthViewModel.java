/*
 * State holder for a biometric-authentication screen, exposing availability, enablement, loading,
 * error, result and selection through LiveData. The constructor fills bioAvailable from the
 * authenticator and sets the authenticator's title from a localized string. Later flag changes go
 * through setBioFlags$default, which launches a BioFlagsUpdate coroutine in viewModelScope, so the
 * update stops when the view model is cleared.
 */
package app.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import coroutines.CoroutineLauncher;
import app.core.BiometricAuthenticator;
import app.continuation.ConfigRepository;
import app.di2.LocaleManager;
import app.phone.PhoneRepository;
import app.prefs.PreferencesStore;
import app.resources.ResourceProvider;
import crypto.AuthRepository;

public final class BioAuthViewModel extends ViewModel {
    public final PhoneRepository bioAuthService;
    public final ConfigRepository authRepository;
    public final AuthRepository session;
    public final PreferencesStore tracker;
    public final MutableLiveData statusMessage;
    public final MutableLiveData bioAvailable;


    public boolean isAuthenticating;
    public final MutableLiveData bioEnabled;
    public final MutableLiveData loading;
    public final MutableLiveData errorMessage;
    public final MutableLiveData result;
    public final MutableLiveData selection;

    // Bits 1, 2 and 4 of mask replace the matching flag with null.
    public static void setBioFlags$default(BioAuthViewModel bioAuthViewModel, Boolean bioAvailable, Boolean bioEnabled, Boolean isGuidedAccess, int mask) {
        // For example, mask 3 nulls bioAvailable and bioEnabled but passes isGuidedAccess through
        // unchanged.
        if ((mask & 1) != 0) bioAvailable = null;
        if ((mask & 2) != 0) bioEnabled = null;
        if ((mask & 4) != 0) isGuidedAccess = null;
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(
                bioAuthViewModel), null, null, new BioFlagsUpdate(bioAuthViewModel,
                bioAvailable, bioEnabled, isGuidedAccess, null), 3);
    }

    /**
     * The PhoneRepository must be a BiometricAuthenticator and the ResourceProvider a
     * LocaleManager, or the casts below throw ClassCastException.
     */
    public BioAuthViewModel(PhoneRepository bioAuthService, ConfigRepository authRepository, AuthRepository session, PreferencesStore tracker, ResourceProvider context) {
        super();
        this.bioAuthService = bioAuthService;
        this.authRepository = authRepository;
        this.session = session;
        this.tracker = tracker;
        statusMessage = new MutableLiveData<>();
        bioAvailable = new MutableLiveData();
        bioEnabled = new MutableLiveData();
        loading = new MutableLiveData();
        errorMessage = new MutableLiveData();
        result = new MutableLiveData();
        selection = new MutableLiveData();

        // This uses setValue rather than postValue, so construction must happen on the main
        // thread.
        bioAvailable.setValue(((BiometricAuthenticator)bioAuthService).canAuthenticate());

        // The empty argument array gives the title string no format arguments.
        Object[] objArray = new Object[0];

        ((BiometricAuthenticator)bioAuthService).title = ((LocaleManager)context).getString(2132017896, objArray);

    }


}
