/*
 * Runs settings actions for a fragment when invoked. Variants 0 to 2 navigate from the settings
 * destination to a TermsAction for the app terms, disclaimer or privacy policy, while variant 3
 * and above build a ParkingDetailFactory result. The navigation variants read the fragment's
 * callback at call time and need it to be a SettingsActivity.
 */
package app.nav.terms;

import kotlin.Unit;

import app.data.PhoneRepository;
import app.telemetry.ParkingDetailFactory;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.weldavik.app.model.enums.TncType;
import com.weldavik.app.view.settings.SettingsActivity;
import com.weldavik.app.view.settings.SettingsFragment;

public final class SettingsTermsAction extends Lambda implements kotlin.jvm.functions.Function0 {
    public final int variant;
    public final SettingsFragment fragment;

    public SettingsTermsAction(SettingsFragment settingsFragment, int i) {
        super(0);
        this.variant = i;
        this.fragment = settingsFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                FragmentCallback fragmentCallback = this.fragment.callback;
                // A null callback throws UninitializedPropertyAccessException naming
                // fragmentCallback, and a non-null callback that is not a SettingsActivity throws
                // ClassCastException at the cast.
                if (fragmentCallback != null) {
                    t2.d_2.g((SettingsActivity) fragmentCallback, com.ttp.newcore.core.smsmanager.R.id.navigation_settings).n(new TermsAction(TncType.APP_TERMS_AND_CONDITIONS));
                    return Unit.INSTANCE;
                }
                Intrinsics.throwUninitializedPropertyAccessException("fragmentCallback");
                // Never reached, since the previous call always throws, and it only ends the
                // branch.
                throw null;
            case 1:
                FragmentCallback fragmentCallback2 = this.fragment.callback;
                if (fragmentCallback2 != null) {
                    t2.d_2.g((SettingsActivity) fragmentCallback2, com.ttp.newcore.core.smsmanager.R.id.navigation_settings).n(new TermsAction(TncType.APP_DISCLAIMER));
                    return Unit.INSTANCE;
                }
                Intrinsics.throwUninitializedPropertyAccessException("fragmentCallback");
                throw null;
            case 2:
                FragmentCallback fragmentCallback3 = this.fragment.callback;
                if (fragmentCallback3 != null) {
                    t2.d_2.g((SettingsActivity) fragmentCallback3, com.ttp.newcore.core.smsmanager.R.id.navigation_settings).n(new TermsAction(TncType.APP_PRIVACY_POLICY));
                    return Unit.INSTANCE;
                }
                Intrinsics.throwUninitializedPropertyAccessException("fragmentCallback");
                throw null;
            case 3:
                // Variant 3 builds from the parent activity, while the default builds from the
                // repository held by permissionsLazy, which is resolved on first use of that lazy
                // value.
                return ParkingDetailFactory.create(this.fragment.getParentActivity());
            default:
                return ParkingDetailFactory.create((PhoneRepository) this.fragment.permissionsLazy.getValue());
        }
    }
}
