/*
 * Describes one navigation step that carries a reset token. getActionId gives the action id, and
 * a() builds a new Bundle on each call with the token under the key "token". Equality and hashing
 * depend only on the token, so two instances with the same token compare equal and hash alike.
 */
package app.auth;

import U0.F_2;

import android.os.Bundle;

import com.weldavik.app.R;

import kotlin.jvm.internal.Intrinsics;

public final class ActionForgotPasswordToResetPassword implements F_2 {
    /**
     * Set only by the constructor. hashCode dereferences it, so it is expected to be non-null.
     */
    public final String token;

    public ActionForgotPasswordToResetPassword(String str) {
        this.token = str;
    }

    @Override
    public final Bundle a() {
        Bundle bundle = new Bundle();
        bundle.putString("token", this.token);
        return bundle;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ActionForgotPasswordToResetPassword)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.token, ((ActionForgotPasswordToResetPassword) obj).token)) {
            return false;
        }
        return true;
    }

    @Override
    public final int getActionId() {
        return R.id.action_forgot_password_to_reset_password;
    }

    @Override
    public final int hashCode() {
        return this.token.hashCode();
    }

    @Override
    public final String toString() {
        return A9.a_2.k(new StringBuilder("ActionForgotPasswordToResetPassword(token="), this.token, ")");
    }
}
