/*
 * Builds two lookup tables from enum ordinal to case number. SocialMedia maps FACEBOOK 1, WECHAT
 * 2, APPLE 3 and GOOGLE 4, and ResultStatus maps SUCCESS 1 and ERROR 2, the same values
 * ResultSwitchMap builds.
 */
package app.auth.ui;

import com.weldavik.app.model.enums.SocialMedia;

import api.result.ResultStatus;

public abstract class SocialLoginSwitchMap {
    public static final int[] $SwitchMap$com$weldavik$app$model$enums$SocialMedia;
    public static final int[] $SwitchMap$result$ResultStatus;

    // Maps enum ordinals to case numbers; constants missing at runtime are skipped.
    static {
        // Sized from values(), so every ordinal has a slot and any constant not set below reads as
        // 0.
        int[] mediaOrdinals = new int[SocialMedia.values().length];
        try {
            mediaOrdinals[SocialMedia.FACEBOOK.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mediaOrdinals[SocialMedia.WECHAT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mediaOrdinals[SocialMedia.APPLE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mediaOrdinals[SocialMedia.GOOGLE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$weldavik$app$model$enums$SocialMedia = mediaOrdinals;
        // Filled separately from the first table, so a missing ResultStatus constant leaves only
        // its own slot at 0.
        int[] statusOrdinals = new int[ResultStatus.values().length];
        try {
            statusOrdinals[ResultStatus.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            statusOrdinals[ResultStatus.ERROR.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$result$ResultStatus = statusOrdinals;
    }
}
