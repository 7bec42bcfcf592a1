/*
 * A click handler for the empty wallet screen that opens its stored link through the fragment's
 * navigator. Kind 0 titles the link with the view model's queryText, and any other kind uses
 * titleText. A missing title becomes an empty string, so openLink always receives a non-null
 * title.
 */
package app.wallet;

import app.extensions.FragmentNavigationKt;

import app.navigation.NavigationController;

import app.viewmodel.ItemListViewModel;

import android.view.View;

import com.weldavik.app.view.wallet.WalletEmptyFragment;

import app.dialog.DialogHelpersKt;

import app.runtime.NullChecks;

public final class WalletEmptyClickListener implements View.OnClickListener {
    public final int kind;
    public final WalletEmptyFragment fragment;
    /**
     * The link opened on click, supplied at construction and reused on every click.
     */
    public final String link;

    public WalletEmptyClickListener(WalletEmptyFragment walletEmptyFragment, String str, int i) {
        this.kind = i;
        this.fragment = walletEmptyFragment;
        this.link = str;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                WalletEmptyFragment walletEmptyFragment = this.fragment;
                // The fragment and link are checked at click time under the names "this$0" and
                // "$tnc" before either is used.
                NullChecks.checkParameterNotNull(walletEmptyFragment, "this$0");
                String str = this.link;
                NullChecks.checkParameterNotNull(str, "$tnc");
                NavigationController navigator = FragmentNavigationKt.findNavigator(walletEmptyFragment);
                String str2 = (String) ((ItemListViewModel) walletEmptyFragment.viewModelLazy.getValue()).queryText.getValue();
                // A null queryText falls back to an empty string rather than skipping the link.
                if (str2 == null) {
                    str2 = "";
                }
                DialogHelpersKt.openLink(navigator, str, str2);
                return;
            // Every kind other than 0 lands here and uses titleText instead of queryText.
            default:
                WalletEmptyFragment walletEmptyFragment2 = this.fragment;
                NullChecks.checkParameterNotNull(walletEmptyFragment2, "this$0");
                String str3 = this.link;
                // The same non-null check as above, applied under the name "$pp".
                NullChecks.checkParameterNotNull(str3, "$pp");
                NavigationController navigator2 = FragmentNavigationKt.findNavigator(walletEmptyFragment2);
                String str4 = (String) ((ItemListViewModel) walletEmptyFragment2.viewModelLazy.getValue()).titleText.getValue();
                if (str4 == null) {
                    str4 = "";
                }
                DialogHelpersKt.openLink(navigator2, str3, str4);
                return;
        }
    }
}
