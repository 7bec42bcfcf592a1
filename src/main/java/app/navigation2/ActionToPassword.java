/*
 * Describes a navigation step to the R.id.toPassword destination that carries a country code and a
 * mobile number. getArguments packs both strings into a new Bundle under the keys "countryCode"
 * and "mobile", the same keys RegisterPasswordFragmentArgs.fromBundle requires, so the two must
 * change together. Equality compares both fields and tolerates nulls.
 */
package app.navigation2;

import app.badge.ParcelUtils;
import androidx.navigation.NavDirections;

import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;

import com.weldavik.app.R;

public final class ActionToPassword implements NavDirections {
    public final String countryCode;
    public final String mobile;

    public ActionToPassword(String countryCode, String mobile) {
        this.countryCode = countryCode;
        this.mobile = mobile;
    }

    @Override // app.dispatch3.NavDirections
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        bundle.putString("countryCode", this.countryCode);
        bundle.putString("mobile", this.mobile);
        return bundle;
    }

    @Override // app.dispatch3.NavDirections
    public final int getActionId() {
        return R.id.toPassword;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ActionToPassword)) {
            return false;
        }
        ActionToPassword actionToPassword = (ActionToPassword) obj;
        return Intrinsics.areEqual(this.countryCode, actionToPassword.countryCode) && Intrinsics.areEqual(this.mobile, actionToPassword.mobile);
    }

    public final int hashCode() {
        // Needs both fields non-null; the hash is mobile's hash plus 31 times countryCode's hash,
        // which keeps it consistent with equals over the same two fields.
        return this.mobile.hashCode() + (this.countryCode.hashCode() * 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("ActionToPassword(countryCode=");
        sb.append(this.countryCode);
        sb.append(", mobile=");
        return ParcelUtils.appendWithSuffix(sb, this.mobile, ")");
    }
}
