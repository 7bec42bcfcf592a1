/*
 * Immutable result of parsing a settings response, with every field set once by the constructor.
 * fetchSettings stores one in the controller's settings reference, completes the pending settings
 * task with it, and writes its expiresAt into the cached JSON as expires_at.
 */
package settings;

import featureflags.FeatureFlagSettings;

import sessionconfig.SessionSettings;

public final class SettingsData {
    public final long expiresAt;
    public final FeatureFlagSettings features;
    public final SessionSettings source;
    public final double refreshRate;
    public final double cacheTimeout;
    public final int retryCount;

    public SettingsData(
        long expiresAt,
        FeatureFlagSettings features,
        SessionSettings source,
        double refreshRate,
        double cacheTimeout,
        int retryCount
    ) {
        this.expiresAt = expiresAt;
        this.features = features;
        this.source = source;
        this.refreshRate = refreshRate;
        this.cacheTimeout = cacheTimeout;
        this.retryCount = retryCount;
    }
}
