/*
 * Declares callbacks that report in-app message and notification events by string id, and that
 * return the current list of Influence values.
 */
package app.analytics.influence;

import java.util.List;

public interface InfluenceCallbacks {
    List<Influence> getInfluences();

    void onDirectInfluenceFromIAM(String str);

    void onDirectInfluenceFromNotification(String str);

    void onInAppMessageDismissed();

    void onInAppMessageDisplayed(String str);

    void onNotificationReceived(String str);
}
