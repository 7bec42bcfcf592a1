/*
 * Handles two click events carried as Unit: index 0 makes the fragment go back, and any other
 * index flips the detail view model's isLoading flag.
 */
package app.wallet;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.MutableLiveData;

import com.weldavik.app.view.wallet.WalletFragment;

import kotlin.Unit;

import rx.ClickConsumer;

public final class WalletActionConsumer implements ClickConsumer {
   public final int caseIndex;
    public final WalletFragment fragment;

    public WalletActionConsumer(WalletFragment fragment,int caseIndex) {
        this.caseIndex = caseIndex;
        this.fragment = fragment;
    }
    @Override
    public final void accept(Object obj) {
        switch (caseIndex) {
            case 0:
               // The cast and the check reject a non-Unit or null event before any action runs.
               Intrinsics.checkNotNullParameter((Unit) obj, "it");

                this.fragment.goBack();
                return;
            default:
                Intrinsics.checkNotNullParameter((Unit) obj, "it");
                MutableLiveData loadingState = this.fragment.getDetailViewModel().isLoading;
                Object value = loadingState.getValue();
                Intrinsics.checkNotNull(value);
                // Example: false becomes true. The value must already be set, or checkNotNull
                // throws; and as a LiveData setValue, this call must run on the main thread.
                loadingState.setValue(Boolean.valueOf(true ^ ((Boolean) value).booleanValue()));
                return;
        }
    }
}
