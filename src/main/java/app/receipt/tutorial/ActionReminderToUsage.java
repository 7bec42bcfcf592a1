/*
 * A navigation action that carries one isFirstAccess flag. getArguments packs the flag into a new
 * Bundle, getActionId returns the action_reminderToUsage resource id, and two actions are equal
 * when their flags match.
 */
package app.receipt.tutorial;

import com.weldavik.app.R;

import navigation.NavAction;
import app.flow.collect.TextBuilderUtils;

import android.os.Bundle;

public final class ActionReminderToUsage implements NavAction {
    public final boolean isFirstAccess;

    public ActionReminderToUsage(boolean z) {
        this.isFirstAccess = z;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        // Uses the same key that ReceiptTutorialFragmentArgs.fromBundle reads back.
        bundle.putBoolean("isFirstAccess", this.isFirstAccess);
        return bundle;
    }

    @Override
    public final int getActionId() {
        return R.id.action_reminderToUsage;
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || ((obj instanceof ActionReminderToUsage) && this.isFirstAccess == ((ActionReminderToUsage) obj).isFirstAccess);
    }

    public final int hashCode() {
        return Boolean.hashCode(this.isFirstAccess);
    }

    public final String toString() {
        return TextBuilderUtils.finishToString(new StringBuilder("ActionReminderToUsage(isFirstAccess="), this.isFirstAccess, ")");
    }
}
