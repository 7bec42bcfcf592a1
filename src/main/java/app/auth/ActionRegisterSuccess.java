/*
 * Describes the navigation step taken after registration, carrying a name. getActionId returns the
 * action id, and a() returns a fresh Bundle holding the name under the key "name". equals and
 * hashCode both look only at name.
 */
package app.auth;

import U0.F_2;

import android.os.Bundle;

import com.weldavik.app.R;

import kotlin.jvm.internal.Intrinsics;

public final class ActionRegisterSuccess implements F_2 {
    public final String name;

    public ActionRegisterSuccess(String str) {
        this.name = str;
    }

    @Override
    public final Bundle a() {
        Bundle bundle = new Bundle();
        bundle.putString("name", this.name);
        return bundle;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ActionRegisterSuccess)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, ((ActionRegisterSuccess) obj).name)) {
            return false;
        }
        return true;
    }

    @Override
    public final int getActionId() {
        return R.id.action_register_success;
    }

    @Override
    public final int hashCode() {
        // The hash comes from name alone, matching equals. name must be non-null here, even though
        // the null-safe areEqual in equals would accept it.
        return this.name.hashCode();
    }

    @Override
    public final String toString() {
        return A9.a_2.k(new StringBuilder("ActionRegisterSuccess(name="), this.name, ")");
    }
}
