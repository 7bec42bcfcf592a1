/*
 * Fills an int table, indexed by SocialMedia ordinal, during class initialization: FACEBOOK gets
 * 1, WECHAT 2, APPLE 3 and GOOGLE 4.
 */
package app.auth2;

import com.weldavik.app.model.enums.SocialMedia;

// Ordinal lookup table for switches over SocialMedia.
public abstract class SocialMediaSwitchMapHolder {
    public static final int[] $SwitchMap$com$weldavik$app$model$enums$SocialMedia;

    static {
        // The length comes from values(), so every ordinal fits. A constant not assigned below
        // keeps 0, and a NoSuchFieldError for one constant leaves the others filled.
        int[] socialMediaMapping = new int[SocialMedia.values().length];
        try {
            socialMediaMapping[SocialMedia.FACEBOOK.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            socialMediaMapping[SocialMedia.WECHAT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            socialMediaMapping[SocialMedia.APPLE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            socialMediaMapping[SocialMedia.GOOGLE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$weldavik$app$model$enums$SocialMedia = socialMediaMapping;
    }
}
