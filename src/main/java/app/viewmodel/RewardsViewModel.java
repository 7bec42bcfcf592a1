/*
 * Loads the rewards catalogue, splits it into regular rewards and special offers, and publishes
 * each list with default filter ranges through LiveData. loadRewards launches a ResultHandler
 * coroutine; onRewardsLoaded then fills the lists, the filters and the category values, and fires
 * a one-shot event last. The static max*Cost helpers give the upper bounds of the point and cash
 * ranges, and filterRewards applies a RewardFilter to a list. The constructor also tracks
 * activation state and the signed-in user's point total.
 */
package app.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import coroutines.CoroutineLauncher;
import app.dispatch2.CallbackDispatcher;
import kotlin.collections.EmptyList;
import app.lifecycle.observer.SingleUseValue;
import app.livedata.LiveDataHelper;
import app.model.status.OfferType;
import app.parcel.RedemptionOption;
import app.parcel.RewardListResult;
import app.rewards.RewardsService;
import observers.ErrorHandlingConsumer;
import app.support.ActivationManager;
import tasks.Checks;
import appconfig.model.Category;
import appconfig.model.User;
import com.weldavik.app.model.rewards.Reward;
import crypto.AuthRepository;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;
import kotlin.Unit;
import kotlin.ranges.IntProgression;

public class RewardsViewModel extends ViewModel {
    public final RewardsService rewardsService;
    public final AuthRepository session;

    public final MutableLiveData<SingleUseValue> errorMessage;
    public final MutableLiveData<SingleUseValue<Unit>> event;
    public final MutableLiveData pageState;

    public final MutableLiveData<Integer> pointsBalance;

    public final MutableLiveData<List<Reward>> regularRewards;

    public final MutableLiveData<List<Reward>> specialOffers;

    public final MutableLiveData<RewardFilter> regularRedeemable;

    public final MutableLiveData<RewardFilter> specialRedeemable;

    public final MutableLiveData rewardCategories;

    public final MutableLiveData pointsHistory;

    public final MutableLiveData<RewardFilter> regularFilter;

    public final MutableLiveData<RewardFilter> specialFilter;

    /**
     * These plain-field copies of the split lists start as EmptyList, so the max helpers return 0
     * before the first load.
     */
    public List<Reward> regularRewardList;
    public List<Reward> specialOfferList;
    public final MutableLiveData<Reward> selection;
    public final MutableLiveData<Reward> selectionView;

    public final MutableLiveData<Boolean> userBalance;

    // Highest point cost among the reward's redemption options; 0 when it has none.
    public static int maxPointCost(Reward reward) {
        int res;

        // Only a null option list yields 0; a non-null empty list makes the hasNext check below
        // throw NoSuchElementException.
        List<RedemptionOption> options = reward.getRedemptionOptions();
        if (options != null) {
            Iterator<RedemptionOption> iterator = options.iterator();
            if (!iterator.hasNext()) throw new NoSuchElementException();

            // The maximum is seeded with the first option and then replaced by any larger one, so
            // options of 100 and 250 points give 250.
            res = iterator.next().getPoints();
            while (iterator.hasNext()) {
                int tmp = iterator.next().getPoints();
                if (res < tmp) res = tmp;
            }
        } else {
            res = 0;
        }
        return res;
    }

    /**
     * Returns the largest maxPointCost over all rewards, or 0 for an empty list. Rewards peaking
     * at 250 and 80 points give 250, which becomes the top of the point range.
     */
    public static int maxPointCostOf(List<Reward> rewards) {
        int res;

        if (!rewards.isEmpty()) {
            Iterator<Reward> iterator = rewards.iterator();
            if (!iterator.hasNext()) throw new NoSuchElementException();

            res = maxPointCost(iterator.next());
            while (iterator.hasNext()) {
                int tmp = maxPointCost(iterator.next());
                if (res < tmp) res = tmp;
            }
        } else {
            res = 0;
        }
        return res;
    }

    // Highest cash cost among the reward's redemption options; 0 when it has none.
    public static int maxCashCost(Reward reward) {
        int res;

        // Same scan as maxPointCost but over getDollars, with the same null and empty-list
        // behaviour.
        List<RedemptionOption> options = reward.getRedemptionOptions();
        if (options != null) {
            Iterator<RedemptionOption> iterator = options.iterator();
            if (!iterator.hasNext()) throw new NoSuchElementException();

            res = iterator.next().getDollars();
            while (iterator.hasNext()) {
                int tmp = iterator.next().getDollars();
                if (res < tmp) res = tmp;
            }
        } else {
            res = 0;
        }
        return res;
    }

    /**
     * Cash counterpart of maxPointCostOf; its result is the top of the cash range.
     */
    public static int maxCashCostOf(List<Reward> rewards) {
        int res;

        if (!rewards.isEmpty()) {
            Iterator<Reward> iterator = rewards.iterator();
            if (!iterator.hasNext()) throw new NoSuchElementException();

            res = maxCashCost(iterator.next());
            while (iterator.hasNext()) {
                int tmp = maxCashCost(iterator.next());
                if (res < tmp) res = tmp;
            }
        } else {
            res = 0;
        }
        return res;
    }

    /**
     * The load runs in viewModelScope through a ResultHandler bound to this view model, so it
     * stops when the view model is cleared.
     */
    public void loadRewards() {
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), null, null, (scope, continuation) -> new ResultHandler(
                this).handle(continuation), 3);
    }

    /**
     * Every setValue below requires the main thread. Rewards whose type is neither REGULAR nor
     * SPECIAL_OFFER end up in neither list.
     */
    public final void onRewardsLoaded(RewardListResult result) {

        ArrayList<Reward> regular = new ArrayList<>();

        for (Object element : result.getRewards()) {
            if (((Reward) element).getType() == OfferType.REGULAR) {
                regular.add((Reward) element);
            }
        }

        regularRewardList = regular;

        ArrayList<Reward> special = new ArrayList<>();

        for (Object element : result.getRewards()) {
            if (((Reward) element).getType() == OfferType.SPECIAL_OFFER) {
                special.add((Reward) element);
            }
        }

        specialOfferList = special;

        this.regularRewards.setValue(regularRewardList);

        this.specialOffers.setValue(specialOfferList);


        // Each default filter spans 0 to the list's maximum, inclusive, in steps of 1. Regular
        // rewards peaking at 500 points and 20 dollars give 0..500 and 0..20. Both filters share
        // the result's category list.
        regularFilter.setValue(new RewardFilter(new IntProgression(0,
                maxPointCostOf(regularRewardList),
                1),
                new IntProgression(0,
                        maxCashCostOf(regularRewardList),
                        1),
                result.getCategories()));

        specialFilter.setValue(new RewardFilter(new IntProgression(0,
                maxPointCostOf(specialOfferList),
                1),
                new IntProgression(0,
                        maxCashCostOf(specialOfferList),
                        1),
                result.getCategories()));


        // On the first load the redeemable filter starts as the default filter. When it already
        // holds a value, that value is passed to LiveDataHelper.clearValue instead of being
        // replaced.
        if (this.regularRedeemable.getValue() == null) {
            regularRedeemable.setValue(regularFilter.getValue());

        } else {
            LiveDataHelper.clearValue(regularRedeemable);
        }


        if (this.specialRedeemable.getValue() == null) {
            specialRedeemable.setValue(specialFilter.getValue());

        } else {
            LiveDataHelper.clearValue(specialRedeemable);
        }


        this.rewardCategories.setValue(result
                .getRewardFilter());
        this.pointsHistory.setValue(result
                .getSpecialOfferFilter());


        // Setting the event last means observers of the one-shot event find every list and filter
        // above already updated.
        this.event.setValue(new SingleUseValue(Unit.INSTANCE));

    }

    public RewardsViewModel(RewardsService rewardsService, AuthRepository session) {
        this.rewardsService = rewardsService;
        this.session = session;
        errorMessage = new MutableLiveData();
        event = new MutableLiveData<>();
        pageState = new MutableLiveData();
        pointsBalance = new MutableLiveData();

        regularRewards = new MutableLiveData();

        specialOffers = new MutableLiveData();

        regularRedeemable = new MutableLiveData();
        specialRedeemable = new MutableLiveData();
        rewardCategories = new MutableLiveData();
        pointsHistory = new MutableLiveData();
        regularFilter = new MutableLiveData();
        specialFilter = new MutableLiveData();
        regularRewardList = EmptyList.INSTANCE;
        specialOfferList = EmptyList.INSTANCE;
        selection = new MutableLiveData(null);
        // selectionView is the same object as selection, not a separate holder.
        selectionView = selection;
        userBalance = new MutableLiveData();

        // The session must be an ActivationManager. userBalance starts from its activation flag
        // and the stateChanges subscription then receives later changes.
        ActivationManager activationManager = (ActivationManager) session;
        userBalance.setValue(activationManager.isActivated());


        activationManager.stateChanges.subscribe(new ErrorHandlingConsumer(new
                CallbackDispatcher(17,
                        this),
                Checks.sharedCounter));

        User currentUser = activationManager.session;
        // With no signed-in user the balance shows 0.
        pointsBalance.setValue(currentUser != null ? currentUser.getPointTotal() : 0);
    }

    /**
     * Runs an UpdateIfChangedTask for the given id in viewModelScope.
     */
    public final void selectReward(int rewardId) {
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), null, null, new UpdateIfChangedTask(
                this, rewardId, null), 3);
    }

    // Keeps the rewards whose category is in the filter and whose point and cash costs lie in its ranges.
    public static ArrayList filterRewards(RewardFilter filter, List<Reward> rewards) {

        // Example: with categories {3}, points 0..500 and cash 0..20, a category-3 reward costing
        // 300 points but 25 dollars is dropped. A reward with a null category id never matches.
        ArrayList<Reward> filtered = new ArrayList<>();

        for (Reward reward : rewards) {
            for (Category category : filter.categories) {
                int id = category.getId();
                Integer categoryId = reward.getCategoryId();
                if (categoryId == null || id != categoryId.intValue()) {
                    continue;
                }
                IntProgression pointRange = filter.pointRange;
                int points = maxPointCost(reward);
                if (pointRange.getFirst() <= points && points <= pointRange.getLast()) {
                    IntProgression cashRange = filter.cashRange;
                    int cash = maxCashCost(reward);
                    if (cashRange.getFirst() <= cash && cash <= cashRange.getLast()) {
                        filtered.add(reward);
                    }
                }
                // The scan stops at the first matching category whether or not the ranges pass, so
                // each reward is added at most once even if the filter repeats a category.
                break;
            }
        }
        return filtered;
    }
}
