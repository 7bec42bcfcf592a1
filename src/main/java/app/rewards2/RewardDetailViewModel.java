/*
 * Backs a reward detail screen: it holds the reward and its redemption options in LiveData and
 * turns the chosen option, the reward's quantities and the user's point total into a button state,
 * a maximum redeemable quantity and a message. The constructor publishes the reward and subscribes
 * to auth changes, and onCleared disposes that subscription. selectOption marks the chosen option
 * and then runs updateRewardState, which calls calculateMaxQuantity. onLoadReward starts a
 * coroutine to fetch details. Both calculations read rewardData and the auth session at call time,
 * so they reflect whatever was last stored there.
 */
package app.rewards2;

import account.AccountRepository;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import appconfig.model.User;

import crypto.AuthRepository;

import callbacks.SwitchCallback;

import app.lambda.CollectionSizes;
import collections.Empty;
import collections.IterableMath;
import collections.ListBuilders;

import com.weldavik.app.R;
import com.weldavik.app.model.rewards.Reward;

import common.ObjectChecks;

import coroutines.CoroutineLauncher;

import tasks.Checks;

import app.parcel.RedemptionOption;

import platform.AndroidResourceProvider;

import resources.ResourceProvider;

import session.AuthRepositoryImpl;

import app.model.status.StockStatus;

import observers.ErrorHandlingConsumer;

import app.contact.SyncTarget;

import tracking.Tracker;

import java.util.ArrayList;
import java.util.List;

public final class RewardDetailViewModel extends ViewModel {
    public final SyncTarget rewardRepository;
    public final AccountRepository accountRepository;
    public final AuthRepository authState;
    public final ResourceProvider stringResolver;
    public final Tracker tracker;
    /**
     * Set to 1 at the end of each updateRewardState run that finds a reward; it stays unset while
     * rewardData is null.
     */
    public final MutableLiveData loaded;
    /**
     * Holds the maxAllowed value from the last state update, published whatever the button state
     * is.
     */
    public final MutableLiveData availableQuantity;
    public final MutableLiveData stockStatus;
    public final MutableLiveData pendingRedeem;
    public final MutableLiveData redeeming;
    public final MutableLiveData rewardData;
    /**
     * List of RedemptionOption; selectOption republishes it as a new list with the selected flags
     * changed.
     */
    public final MutableLiveData options;
    public final MutableLiveData selectedOption;
    /**
     * Written only on the REDEEM_QUANTITY paths of updateRewardState; other outcomes leave the
     * previous text in place.
     */
    public final MutableLiveData message;
    public final MutableLiveData dialogVisible;
    public final MutableLiveData errorEvent;
    public final MutableLiveData successEvent;
    public final MutableLiveData loading;
    public final MutableLiveData navigation;
    public final MutableLiveData confirmDialog;
    public final MutableLiveData termsAccepted;
    public final MutableLiveData notice;
    public final MutableLiveData retryEvent;
    public final MutableLiveData shareEvent;
    public final MutableLiveData toast;
    public final MutableLiveData refreshing;
    public final MutableLiveData pointsRequired;
    public final MutableLiveData cartCount;
    // Kept so onCleared can end the auth subscription, which holds this view model.
    public final ErrorHandlingConsumer authObserver;

    public RewardDetailViewModel(
            Reward reward,
            SyncTarget rewardRepository,
            AccountRepository accountRepository,
            AuthRepository authState,
            ResourceProvider stringResolver,
            Tracker tracker
    ){
        this.rewardRepository = rewardRepository;
        this.accountRepository = accountRepository;
        this.authState = authState;
        this.stringResolver = stringResolver;
        this.tracker = tracker;
        loaded = new MutableLiveData();
        availableQuantity = new MutableLiveData();
        stockStatus = new MutableLiveData(RewardButtonState.NONE);
        pendingRedeem = new MutableLiveData();
        redeeming = new MutableLiveData();
        rewardData = new MutableLiveData();
        options = new MutableLiveData(Empty.LIST);
        selectedOption = new MutableLiveData(null);
        message = new MutableLiveData();
        dialogVisible = new MutableLiveData();
        errorEvent = new MutableLiveData();
        successEvent = new MutableLiveData();
        loading = new MutableLiveData();
        navigation = new MutableLiveData();
        confirmDialog = new MutableLiveData();
        termsAccepted = new MutableLiveData();
        notice = new MutableLiveData();
        retryEvent = new MutableLiveData();
        shareEvent = new MutableLiveData();
        toast = new MutableLiveData();
        refreshing = new MutableLiveData();
        pointsRequired = new MutableLiveData();
        cartCount = new MutableLiveData();
        // The reward is published before the auth subscription starts. authState must be an
        // AuthRepositoryImpl, because it is cast to that class here and in the other methods, and
        // another implementation fails with ClassCastException.
        rewardData.setValue(reward);
        ((AuthRepositoryImpl) authState).authObservable.subscribe(
                authObserver = new ErrorHandlingConsumer(new SwitchCallback(2, this), Checks.sharedCounter)
        );
    }

    @Override
    public final void onCleared() {
        authObserver.dispose();
    }

    public final void selectOption(RedemptionOption option) {
        Object updated;
        MutableLiveData optionsLive = options;
        List list = (List) optionsLive.getValue();
        if (list != null) {
            // Each option object is reused and its selected flag is set in place; only the list is
            // new, so observers get a distinct list instance. option must be non-null, since its
            // id and later its points are read.
            ArrayList<RedemptionOption> arrayList = new ArrayList<RedemptionOption>(CollectionSizes.sizeOrDefault((Iterable) list));
            for (RedemptionOption redemptionOption : (Iterable<RedemptionOption>) list) {
                boolean isSelected = option.getId() == redemptionOption.getId();
                redemptionOption.selected = isSelected;
                arrayList.add(redemptionOption);
            }
            updated = arrayList;
        } else {
            updated = Empty.LIST;
        }
        optionsLive.setValue(updated);
        // options and selectedOption are published before updateRewardState runs, so observers of
        // the new button state already see the new selection.
        selectedOption.setValue(option);
        dialogVisible.setValue(false);
        updateRewardState(option);
    }
    public final void onLoadReward() {
        // Runs the fetch coroutine in viewModelScope, which ties its lifetime to this ViewModel.
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), null, null, new FetchRewardDetailsCoroutine(this, null), 3);
    }

    // Number of units the user's points cover for the selected option
    public final int calculateMaxQuantity(RedemptionOption selected) {
        Reward reward = (Reward) rewardData.getValue();
        Integer userQuantity = reward != null ? reward.getUserQuantity() : null;
        int userLimit = userQuantity != null ? userQuantity : 0;
        User session = ((AuthRepositoryImpl) authState).session;
        int points = session != null ? session.getPointTotal() : 0;
        int maxQuantity;
        try {
            // A free option (0 points) returns the user quantity. Otherwise the point total is
            // divided by the option's cost as floats and truncated: for example, 1250 points at
            // 400 each gives 3.125, so 3. No session or zero points gives 0.
            maxQuantity = selected.getPoints() == 0 ? userLimit : (points == 0 ? 0 : (int) ((float) points / selected.getPoints()));
        } catch (ArithmeticException arithmeticException) {
            maxQuantity = selected.getPoints() == 0 ? userLimit : 0;
        }
        return maxQuantity;
    }

    public final void updateRewardState(RedemptionOption selected) {
        Reward reward = (Reward) rewardData.getValue();
        // Without a reward nothing is published, so stockStatus, availableQuantity and loaded keep
        // their earlier values.
        if (reward == null) return;

        boolean isStoreExpired = ObjectChecks.areEqual(reward.getReadOnly(), true);
        Integer memberQuantity = reward.getMemberQuantity();
        // Missing quantities count as 0, which later sends them into the out-of-stock or limit
        // branches.
        int memberQty = memberQuantity != null ? memberQuantity : 0;
        Integer stockQuantity = reward.getStockQuantity();
        int stockQty = stockQuantity != null ? stockQuantity : 0;
        Integer userQuantity = reward.getUserQuantity();
        int userLimit = userQuantity != null ? userQuantity : 0;
        int pointsAllowed = calculateMaxQuantity(selected);

        // maxAllowed: minimum of pointsAllowed, stockQty, userLimit, memberQty; memberQty if there is none
        Integer minimum = (Integer) IterableMath.minOrNull((Iterable) ListBuilders.listOf(pointsAllowed, stockQty, userLimit, memberQty));
        // For example, points allow 3, stock 10, user limit 5, member 5: maxAllowed is 3.
        int maxAllowed = minimum != null ? minimum : memberQty;

        // canAutoRedeem: maxAllowed > 1 and same as memberQty, so the full member quantity can be redeemed
        boolean canAutoRedeem = maxAllowed > 1 && maxAllowed == memberQty;

        // The first matching check wins: read-only, then not activated, out of stock, user limit
        // used up, then no points. A redeem state is chosen only if every check passes. For a free
        // option pointsAllowed equals userLimit, which is already known to be positive here, so
        // NO_POINT cannot follow.
        RewardButtonState buttonState;
        if (isStoreExpired) {
            buttonState = RewardButtonState.NONE;
        } else if (!((AuthRepositoryImpl) authState).isActivated()) {
            buttonState = RewardButtonState.LOGIN_REGISTER;
        } else if (stockQty <= 0 || reward.getStockStatus() == StockStatus.OUT_OF_STOCK) {
            buttonState = RewardButtonState.OUT_OF_STOCK;
        } else if (userLimit <= 0 || reward.getStockStatus() == StockStatus.REACHED_ALLOWED_QUANTITY) {
            buttonState = RewardButtonState.REACHED_ALLOWED_QUANTITY;
        } else if (pointsAllowed <= 0) {
            buttonState = RewardButtonState.NO_POINT;
        } else {
            ResourceProvider sp = stringResolver;
            // For example, points 6, stock 8, user limit 5, member 5 gives maxAllowed 5, equal to
            // memberQty, so the max-limit question is shown.
            if (canAutoRedeem) {
                message.setValue(((AndroidResourceProvider) sp).getString(R.string.rewards_quantity_message_max_limit_reached_question_to_redeme));
                buttonState = RewardButtonState.REDEEM_QUANTITY;
            } else {
                // pointsAllowed is at most maxAllowed only when points are the smallest limit. For
                // example, points 2, stock 10, user 5, member 5 gives maxAllowed 2, below 5, so
                // the points message wins over the others.
                boolean pointsLimitation = pointsAllowed <= maxAllowed && maxAllowed < memberQty && selected.getPoints() != 0;
                boolean userLimitation = userLimit < memberQty;
                boolean stockLimitation = stockQty < memberQty;

                String avail;
                if (pointsLimitation) {
                    avail = ((AndroidResourceProvider) sp).getString(R.string.rewards_available_points);
                } else if (stockLimitation && userLimitation && userLimit == stockQty) {
                    avail = ((AndroidResourceProvider) sp).getString(R.string.rewards_available_stock_user_limit_same_message);
                } else if (userLimitation && stockQty > userLimit) {
                    avail = ((AndroidResourceProvider) sp).getString(R.string.rewards_available_user_message);
                } else if (stockLimitation && userLimit > stockQty) {
                    avail = ((AndroidResourceProvider) sp).getString(R.string.rewards_available_stock_message);
                } else {
                    avail = "";
                }

                // A single-unit reward skips the quantity prompt and leaves message untouched.
                if (memberQty > 1) {
                    message.setValue(avail);
                    buttonState = RewardButtonState.REDEEM_QUANTITY;
                } else {
                    buttonState = RewardButtonState.AVAILABLE;
                }
            }
        }

        // message is set before stockStatus, so observers reacting to the new state already read
        // the new text.
        stockStatus.setValue(buttonState);
        availableQuantity.setValue(maxAllowed);
        loaded.setValue(1);
    }
}
