/*
 * Builds two int tables once, at class initialization, each indexed by enum ordinal. One gives
 * each SocialMedia constant a case number: FACEBOOK 1, WECHAT 2, APPLE 3 and GOOGLE 4. The other
 * gives ResultStatus SUCCESS 1 and ERROR 2.
 */
package app.auth2;

import api.result.ResultStatus;

import com.weldavik.app.model.enums.SocialMedia;

// Ordinal lookup tables for switches over SocialMedia and ResultStatus.
public abstract class AuthSwitchMaps {
    public static final int[] $SwitchMap$com$weldavik$app$model$enums$SocialMedia;
    public static final int[] $SwitchMap$app$status$ResultStatus;

    static {
        // Sized by values().length so every ordinal has a slot. A constant not named below keeps
        // the default 0, which no case number uses.
        int[] socialMediaMapping = new int[SocialMedia.values().length];
        try {
            // Each assignment has its own try, so a constant that is absent at runtime
            // (NoSuchFieldError) leaves only its own slot at 0 and the rest still fill in.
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
        // Same scheme for ResultStatus: SUCCESS.ordinal() holds 1, ERROR.ordinal() holds 2, and
        // any other constant holds 0.
        int[] statusMapping = new int[ResultStatus.values().length];
        try {
            statusMapping[ResultStatus.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            statusMapping[ResultStatus.ERROR.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$status$ResultStatus = statusMapping;
    }
}
