/*
 * Sets a TncActivity's app bar title from TncResult events delivered as LiveData Observer updates.
 * Each event arrives as a SingleUseValue and is consumed with take. When a result is present, its
 * title translation for the locale from the activity's LocaleManager becomes the appBar title. All
 * three branches of the switch run identical code, so the variant number only distinguishes
 * instances.
 */
package app.view.content;

import androidx.lifecycle.Observer;

import auth.model.TncResult;
import app.di2.LocaleManager;
import app.lifecycle.observer.SingleUseValue;

import com.weldavik.app.databinding.ActivityTncBinding;
import com.weldavik.app.view.base.BaseActivity;
import com.weldavik.app.view.general.TncActivity;

import kotlin.jvm.internal.Intrinsics;

public final class TncActivityObserver implements Observer {
    public final int variant;
    public final TncActivity activity;

    public TncActivityObserver(TncActivity tncActivity, int i) {
        this.variant = i;
        this.activity = tncActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        int i = this.variant;
        BaseActivity baseActivity = this.activity;
        // The cast happens before the switch, so an event that is not a SingleUseValue fails with
        // ClassCastException in every variant.
        SingleUseValue singleUseValue = (SingleUseValue) obj;
        switch (i) {
            case 0:
                int i2 = TncActivity.defaultValue;
                // Checks the captured activity under the name used for an outer instance; a null
                // activity throws here before take is called.
                Intrinsics.checkNotNullParameter(baseActivity, "this$0");
                // A null from take leaves the current title untouched.
                TncResult tncContent = (TncResult) singleUseValue.take();
                if (tncContent != null) {
                    // getBinding is cast to ActivityTncBinding and getLocaleProvider to
                    // LocaleManager, so the activity must supply those concrete types.
                    ActivityTncBinding activityTncBinding = (ActivityTncBinding) baseActivity.getBinding();
                    String titleTranslation = tncContent.getTitleTranslation(((LocaleManager) baseActivity.getLocaleProvider()).getLocale());
                    activityTncBinding.appBar.setTitle(titleTranslation);
                    return;
                }
                return;
            case 1:
                int i3 = TncActivity.defaultValue;
                Intrinsics.checkNotNullParameter(baseActivity, "this$0");
                TncResult tncContent2 = (TncResult) singleUseValue.take();
                if (tncContent2 != null) {
                    ActivityTncBinding activityTncBinding2 = (ActivityTncBinding) baseActivity.getBinding();
                    String titleTranslation2 = tncContent2.getTitleTranslation(((LocaleManager) baseActivity.getLocaleProvider()).getLocale());
                    activityTncBinding2.appBar.setTitle(titleTranslation2);
                    return;
                }
                return;
            default:
                int i4 = TncActivity.defaultValue;
                Intrinsics.checkNotNullParameter(baseActivity, "this$0");
                TncResult tncContent3 = (TncResult) singleUseValue.take();
                if (tncContent3 != null) {
                    ActivityTncBinding activityTncBinding3 = (ActivityTncBinding) baseActivity.getBinding();
                    String titleTranslation3 = tncContent3.getTitleTranslation(((LocaleManager) baseActivity.getLocaleProvider()).getLocale());
                    activityTncBinding3.appBar.setTitle(titleTranslation3);
                    return;
                }
                return;
        }
    }
}
