/*
 * Supplies, through one shared zero-argument function instance, a new ContentItemHelper built with
 * 3, 0 and false on every invoke call, so callers never share a helper.
 */
package app.nav.terms;

import app.ui.adapters.ContentItemHelper;

import kotlin.jvm.internal.Lambda;

public final class SettingsDefaultStateFactory extends Lambda implements kotlin.jvm.functions.Function0 {
    public static final SettingsDefaultStateFactory DEFAULT_INSTANCE = new SettingsDefaultStateFactory(0);

    public SettingsDefaultStateFactory(int i) {
        super(i);
    }

    @Override
    public final Object invoke() {
        return new ContentItemHelper(3, 0, false);
    }
}
