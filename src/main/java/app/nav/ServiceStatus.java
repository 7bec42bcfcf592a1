/*
 * Five plain service states; ActivityDialogHandler records one on UserSession and branches on it.
 */
package app.nav;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ServiceStatus {
    CLIX_SERVICE_DOWN,
    SERVER_DOWN,
    FORCE_UPDATE,
    QUEUING,
    NORMAL;

    private static final EnumEntries<ServiceStatus> entries = EnumEntriesKt.enumEntries(values());
}
