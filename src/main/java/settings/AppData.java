/*
 * Immutable bundle of app and installation values, each set once by the constructor and exposed as
 * a public final field. The settings fetch uses it to build query parameters and headers, and
 * saves its developerToken as the instance identifier.
 */
package settings;

import common.InstallationIdManager;
import common.InstallationIdSource;

public final class AppData {
    public final String appIdentifier;
    public final String versionCode;
    public final String versionName;
    public final String installationId;
    /**
     * The constructor receives an InstallationIdManager but stores it typed as
     * InstallationIdSource, so only the source's members are visible through this field.
     */
    public final InstallationIdSource deliveryMechanism;
    public final String developerToken;
    public final String appBuildId;
    public final String gmpAppId;
    public final int deliveryMechanismCode;

    public AppData(
        String appIdentifier,
        String versionCode,
        String versionName,
        String installationId,
        InstallationIdManager deliveryMechanism,
        String developerToken,
        String appBuildId,
        String gmpAppId,
        int deliveryMechanismCode
    ) {
        this.appIdentifier = appIdentifier;
        this.versionCode = versionCode;
        this.versionName = versionName;
        this.installationId = installationId;
        this.deliveryMechanism = deliveryMechanism;
        this.developerToken = developerToken;
        this.appBuildId = appBuildId;
        this.gmpAppId = gmpAppId;
        this.deliveryMechanismCode = deliveryMechanismCode;
    }
}
