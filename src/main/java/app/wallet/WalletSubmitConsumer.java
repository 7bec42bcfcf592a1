/*
 * Click handler on the wallet fragment. Index 0 starts the detail view model's load. Any other
 * index finds the first used ticket in the adapter's items and launches a CacheCheckLoader for
 * that ticket's id.
 */
package app.wallet;

import kotlin.Unit;

import app.viewmodel.CacheCheckLoader;
import app.viewmodel.DetailViewModel;

import app.ads.state.TicketInfo;

import androidx.lifecycle.ViewModelKt;

import com.weldavik.app.view.wallet.WalletFragment;

import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import kotlin.jvm.internal.Intrinsics;

import coroutines.CoroutineLauncher;

import rx.ClickConsumer;

public final class WalletSubmitConsumer implements ClickConsumer {
    public final int caseIndex;
    public final WalletFragment fragment;

    public WalletSubmitConsumer(WalletFragment fragment,int caseIndex) {
        this.caseIndex = caseIndex;
        this.fragment = fragment;
    }
    @Override
    public final void accept(Object obj) {
        switch (caseIndex) {
            case 0:
                Intrinsics.checkNotNullParameter((Unit) obj, "it");
                this.fragment.getDetailViewModel().startLoad();
                return;
            default:
            Intrinsics.checkNotNullParameter((Unit) obj, "it");
            WalletFragment walletFragment = this.fragment;
            DetailViewModel viewModel = walletFragment.getDetailViewModel();
            // The items are cast to a List of TicketInfo, and the search stops at the first match,
            // so later used tickets are ignored. For items [unused, used id 7, used id 9], only id
            // 7 is checked.
            Iterator<TicketInfo> it = ((List<TicketInfo>) walletFragment.getAdapter().items).iterator();
            while (true) {
                if (!it.hasNext()) {
                    // Reached when the list is empty or holds no used ticket; the exception
                    // propagates out of accept.
                    throw new NoSuchElementException("Collection contains no element matching the predicate.");
                }
                TicketInfo element = it.next();
                if (element.used) {
                    // Runs the check for the first used ticket in the view model's coroutine scope.
                    CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), null, null, new CacheCheckLoader(viewModel, element.id, null), 3);
                    return;
                }
            }
        }
    }
}
