package app.nav.terms;

import Oe.Unit;

import app.data.PhoneRepository;
import app.telemetry.ParkingDetailFactory;

import collections.Intrinsics;
import collections.Lambda;

import com.weldavik.app.model.enums.TncType;
import com.weldavik.app.view.settings.SettingsActivity;
import com.weldavik.app.view.settings.SettingsFragment;

/**
 * No-argument action chosen by variant. 0 to 2 open a terms page from the settings destination, 3
 * builds a parking detail from the parent activity, and any other value builds one from the
 * permissions value.
 */
public final class SettingsTermsAction extends Lambda implements cf.a_2 {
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
                // The callback is cast to SettingsActivity, so a callback of any other type throws
                // ClassCastException here.
                FragmentCallback fragmentCallback = this.fragment.callback;
                if (fragmentCallback != null) {
                    t2.d_2.g((SettingsActivity) fragmentCallback, com.ttp.newcore.core.smsmanager.R.id.navigation_settings).n(new TermsAction(TncType.APP_TERMS_AND_CONDITIONS));
                    return Unit.a;
                }
                // A null callback never falls through to the next case: if Intrinsics.o returns,
                // throw null raises a NullPointerException.
                Intrinsics.o("fragmentCallback");
                throw null;
            case 1:
                FragmentCallback fragmentCallback2 = this.fragment.callback;
                if (fragmentCallback2 != null) {
                    t2.d_2.g((SettingsActivity) fragmentCallback2, com.ttp.newcore.core.smsmanager.R.id.navigation_settings).n(new TermsAction(TncType.APP_DISCLAIMER));
                    return Unit.a;
                }
                Intrinsics.o("fragmentCallback");
                throw null;
            case 2:
                FragmentCallback fragmentCallback3 = this.fragment.callback;
                if (fragmentCallback3 != null) {
                    t2.d_2.g((SettingsActivity) fragmentCallback3, com.ttp.newcore.core.smsmanager.R.id.navigation_settings).n(new TermsAction(TncType.APP_PRIVACY_POLICY));
                    return Unit.a;
                }
                Intrinsics.o("fragmentCallback");
                throw null;
            case 3:
                return ParkingDetailFactory.create(this.fragment.getParentActivity());
            default:
                // Reading the lazy permissions value loads it on first use.
                return ParkingDetailFactory.create((PhoneRepository) this.fragment.permissionsLazy.getValue());
        }
    }
}
