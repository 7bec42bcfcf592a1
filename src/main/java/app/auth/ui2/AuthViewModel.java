/*
 * Concrete auth view model that adds nothing to BaseAuthViewModel; its constructor passes the four
 * dependencies straight to the base constructor in the same order.
 */
package app.auth.ui2;

import app.auth.ui.BaseAuthViewModel;

import app.auth2.SocialLoginService;

import resources.ResourceProvider;

import storage.PreferencesStore;

import repositories.SessionRepository;

public final class AuthViewModel extends BaseAuthViewModel {
    public AuthViewModel(SocialLoginService authService, ResourceProvider resourceProvider, PreferencesStore preferencesStore, SessionRepository passwordStrength) {
        super(authService, resourceProvider, preferencesStore, passwordStrength);
    }
}
