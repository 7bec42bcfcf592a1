/*
 * Click listener that opens a message dialog through the fragment's NavController, passing the
 * stored link and one text from the detail view model. Index 0 pairs the link with queryText; any
 * other index pairs it with titleText.
 */
package app.wallet;

import helpers.FragmentNavigationKt;

import androidx.navigation.NavController;

import android.view.View;

import com.weldavik.app.view.wallet.WalletFragment;

import kotlin.jvm.internal.Intrinsics;

import app.dialog.DialogHelpersKt;

public final class WalletLinkClickListener implements View.OnClickListener {
    public final WalletFragment fragment;
    public final String link;
    public final int caseIndex;

    public WalletLinkClickListener(WalletFragment viewFragment, String termLink,int caseIndex) {
        this.caseIndex = caseIndex;
        this.fragment = viewFragment;
        this.link = termLink;
    }

    @Override  // android.view.View$OnClickListener
    public final void onClick(View it) {
        switch (caseIndex){
            case 0:
                WalletFragment walletFragment = this.fragment;
                // Both the fragment and the link are checked only when the view is clicked, so a
                // null passed to the constructor surfaces on the first tap.
                Intrinsics.checkNotNullParameter(walletFragment, "this$0");
                String tnc = this.link;
                Intrinsics.checkNotNullParameter(tnc, "$tnc");
                NavController navController = FragmentNavigationKt.findNavController(walletFragment);

                String value = (String) walletFragment.getDetailViewModel().queryText.getValue();
                // An unset queryText is sent as an empty string, so this branch never passes null
                // as the dialog's last argument.
                if(value==null){
                    value = "";
                }
                DialogHelpersKt.showMessageDialog(navController, tnc, value);
                return;

            default:
                WalletFragment ppFragment = this.fragment;
                Intrinsics.checkNotNullParameter(ppFragment, "this$0");
                String pp = this.link;
                Intrinsics.checkNotNullParameter(pp, "$pp");
                NavController ppNavController = FragmentNavigationKt.findNavController(ppFragment);

                // Reads titleText instead of queryText; otherwise this branch matches index 0,
                // including the empty-string fallback.
                String ppValue = (String) ppFragment.getDetailViewModel().titleText.getValue();
                if(ppValue==null){
                    ppValue = "";
                }
                DialogHelpersKt.showMessageDialog(ppNavController, pp, ppValue);
                return;
        }
    }
}
