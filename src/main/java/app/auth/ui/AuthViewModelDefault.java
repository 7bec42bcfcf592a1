/*
 * Concrete subclass of BaseAuthViewModel that adds no state or behaviour and passes its four
 * dependencies unchanged to the base constructor.
 */
package app.auth.ui;

import app.auth2.SocialLoginService;

import preferences.PreferencesStore;

import resources.ResourceProvider;

import session.SessionRepository;

public final class AuthViewModelDefault extends BaseAuthViewModel {
    public AuthViewModelDefault(SocialLoginService authRepository, ResourceProvider storage, PreferencesStore analytics, SessionRepository wechatHost) {
        super(authRepository, storage, analytics, wechatHost);
    }
}
