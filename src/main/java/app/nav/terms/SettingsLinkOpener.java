/*
 * Opens the stored url from a settings fragment when invoked, choosing between two ExternalLinks
 * methods by the variant given at construction.
 */
package app.nav.terms;

import kotlin.Unit;

import app.util.ExternalLinks;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.weldavik.app.view.settings.SettingsFragment;

public final class SettingsLinkOpener extends Lambda implements kotlin.jvm.functions.Function0 {
    public final int variant;
    public final SettingsFragment fragment;
    public final String url;

    public SettingsLinkOpener(SettingsFragment settingsFragment, String str, int i) {
        super(0);
        this.variant = i;
        this.fragment = settingsFragment;
        this.url = str;
    }

    @Override
    public final Object invoke() {
        // Variant 0 uses openUrl, and any other value, for example 1, uses openExternalUrl. Both
        // fetch the context at call time, and requireContext throws IllegalStateException if the
        // fragment is no longer attached.
        switch (this.variant) {
            case 0:
                Context requireContext = this.fragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
                ExternalLinks.openUrl(requireContext, this.url);
                return Unit.INSTANCE;
            default:
                Context requireContext2 = this.fragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext2, "requireContext(...)");
                ExternalLinks.openExternalUrl(requireContext2, this.url);
                return Unit.INSTANCE;
        }
    }
}
