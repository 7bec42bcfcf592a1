/*
 * Holds the LiveData state of a list screen of payment records and turns repository results into
 * it. applyResult sends a successful result's records to itemsLiveData, with a parking record's
 * creation time replaced by its entry time, and wraps an error into errorLiveData. startLoad and
 * startRefresh each pass a different coroutine body to A_2.p together with viewModelScope, which
 * androidx cancels when this ViewModel is cleared. The constructor gives most LiveData fields no
 * starting value.
 */
package app.viewmodel;

import api.ApiErrorResult;
import api.result.ResultStatus;
import app.continuation2.ProfileRepository;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import app.lifecycle.observer.SingleUseValue;
import app.payment.ParkingExtra;
import app.payment.PaymentRecord;
import app.payment.RecordExtra;
import kotlin.jvm.internal.Intrinsics;
import java.util.ArrayList;
import java.util.List;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import resource.ResourceProvider;
import mapper.ItemMapper;
import xg.A_2;

public final class ItemListViewModel extends ViewModel {
    public final MutableLiveData<Integer>               countLiveData;
    public final MutableLiveData<Object>                emptyStateLiveData;
    public final MutableLiveData<SingleUseValue<Object>> errorLiveData;
    public final MutableLiveData<Object>                filterLiveData;
    public final MutableLiveData<Boolean>               hasMoreItems;
    public final ProfileRepository itemRepository;
    public final ItemMapper itemMapper;
    public final MutableLiveData<List<PaymentRecord>>   itemsLiveData;
    public final MutableLiveData<String>                messageLiveData;
    public final MutableLiveData<Boolean>               progressLiveData;
    public final MutableLiveData<String>                queryText;
    public final MutableLiveData<Object>                refreshLiveData;
    public final MutableLiveData<Object>                retryLiveData;
    public final MutableLiveData<Object>                selectedItem;
    public final MutableLiveData<Object>                selectionLiveData;
    public final MutableLiveData<Object>                sortLiveData;
    public final MutableLiveData<String>                titleText;
    public final MutableLiveData<Boolean>               isLoading;
    public final MutableLiveData<Boolean>               isRefreshing;
    public final MutableLiveData<SingleUseValue<Boolean>> uiState;

    public ItemListViewModel(
            ProfileRepository itemRepository, ItemMapper itemMapper,
            ResourceProvider resourceProvider
    ) {
        // Only six fields start with a value: empty strings for queryText and titleText, false for
        // isLoading and hasMoreItems, true for isRefreshing, and a SingleUseValue holding null for
        // uiState. The other LiveData fields read as null until something is set.
        this.queryText         = new MutableLiveData<>("");
        this.titleText         = new MutableLiveData<>("");
        this.selectedItem      = new MutableLiveData<>();
        this.isLoading         = new MutableLiveData<>(false);
        this.isRefreshing      = new MutableLiveData<>(true);
        this.uiState           = new MutableLiveData<>(new SingleUseValue<>(null));
        this.hasMoreItems      = new MutableLiveData<>(false);
        this.itemsLiveData     = new MutableLiveData<>();
        this.filterLiveData    = new MutableLiveData<>();
        this.sortLiveData      = new MutableLiveData<>();
        this.selectionLiveData = new MutableLiveData<>();
        this.messageLiveData   = new MutableLiveData<>();
        this.progressLiveData  = new MutableLiveData<>();
        this.errorLiveData     = new MutableLiveData<>();
        this.emptyStateLiveData = new MutableLiveData<>();
        this.retryLiveData     = new MutableLiveData<>();
        this.countLiveData     = new MutableLiveData<>();
        this.refreshLiveData   = new MutableLiveData<>();
        this.itemRepository = itemRepository;
        this.itemMapper     = itemMapper;
    }

    // Publishes the loaded records, taking the parking entry time where one is present
    public static final void applyResult(ItemListViewModel viewModel, ApiErrorResult result) {
        // A null status throws NullPointerException at the switch. Any status other than SUCCESS
        // or ERROR leaves every LiveData unchanged.
        ResultStatus status = result.status;
        switch (status) {
            case SUCCESS:
                MutableLiveData<List<PaymentRecord>> items = viewModel.itemsLiveData;
                List<PaymentRecord> resultData = (List<PaymentRecord>) result.data;
                List resultList;
                if (resultData != null) {
                    // resultData is a Collection, so the new list is sized to its length. Null
                    // data publishes an empty list instead of null.
                    resultList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(resultData, 10));
                    for (PaymentRecord item2 : resultData) {
                        RecordExtra extra = item2.getExtra();
                        // Both the extra and its parking part must be present, or the record is
                        // added as it is. Example: three records where only the second has a
                        // ParkingExtra give three entries in the same order, with the second
                        // replaced by the result of withCreatedAt using its entry time.
                        if ((extra != null ? extra.getParkingExtra() : null) != null) {
                            ParkingExtra parkingExtra = item2.getExtra().getParkingExtra();
                            Intrinsics.checkNotNull(parkingExtra);
                            item2 = PaymentRecord.withCreatedAt(item2, parkingExtra.getEntryTime());
                        }
                        resultList.add(item2);
                    }
                } else {
                    resultList = EmptyList.INSTANCE;
                }
                // setValue requires the main thread, so applyResult must be called there.
                items.setValue(resultList);
                break;
            case ERROR:
                // On error, itemsLiveData keeps its previous list; each error arrives in a new
                // SingleUseValue.
                viewModel.errorLiveData.setValue(new SingleUseValue<>(result.error));
                break;
        }
    }

    /**
     * The two start methods differ only in the body handed over: FetchTextContinuation here and
     * LoadListContinuation below, each built with this ViewModel and no parent continuation.
     */
    public final void startLoad() {
        A_2.p(ViewModelKt.getViewModelScope(this), null, null, new FetchTextContinuation(this, null), 3);
    }

    public final void startRefresh() {
        A_2.p(ViewModelKt.getViewModelScope(this), null, null, new LoadListContinuation(this, null), 3);
    }
}
