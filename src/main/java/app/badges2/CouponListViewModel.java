/*
 * Holds observable state for a coupon list screen and starts its loading work. The repository and
 * scanner are kept as public fields. loadCoupons launches an AwardBadgeSuspendLambda in this view
 * model's scope. Nothing in this class writes the LiveData fields after construction, so their
 * later values come from the launched work or from the screen.
 */
package app.badges2;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import codes.BarcodeScanner;
import data.RewardRepository;
import coroutines.CoroutineLauncher;

public final class CouponListViewModel extends ViewModel {

    public final RewardRepository repository;
    public final BarcodeScanner scanner;

    public final MutableLiveData detailsLiveData = new MutableLiveData();

    public final MutableLiveData couponsLiveData = new MutableLiveData();

    /**
     * Loading starts as TRUE, so an observer sees the loading state before any load has run.
     */
    public final MutableLiveData loadingLiveData = new MutableLiveData(Boolean.TRUE);

    public final MutableLiveData statusLiveData = new MutableLiveData();
    public final MutableLiveData errorLiveData = new MutableLiveData();

    public final MutableLiveData redeemLiveData = new MutableLiveData();

    public final MutableLiveData messageLiveData = new MutableLiveData();

    public final MutableLiveData dialogLiveData = new MutableLiveData();

    /**
     * Empty starts as FALSE, so no empty state shows until something sets it.
     */
    public final MutableLiveData emptyLiveData = new MutableLiveData(Boolean.FALSE);

    public CouponListViewModel(RewardRepository repository, BarcodeScanner scanner) {
        this.repository = repository;
        this.scanner = scanner;
    }

    /**
     * Each call launches a separate job. Nothing here stops a second call from running alongside
     * one still in progress.
     */
    public final void loadCoupons() {
        CoroutineLauncher.launch(
                ViewModelKt.getViewModelScope(this),
                null, null,
                new AwardBadgeSuspendLambda(this, null),
                3
        );
    }
}
