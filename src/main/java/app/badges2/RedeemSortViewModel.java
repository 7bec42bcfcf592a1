/*
 * Sort view model for a redemption list. It offers the default order plus the newest and oldest
 * redeem-date orders. It starts a load by launching a SearchListSuspendLambda in the view-model
 * scope with the given type.
 */
package app.badges2;

import androidx.lifecycle.ViewModelKt;

import java.util.List;

import app.lambda.ListFactory;
import data.RewardRepository;
import coroutines.CoroutineLauncher;
import resources.ResourceProvider;

public final class RedeemSortViewModel extends SortOptionViewModel {

    public final RewardRepository repository;

    public RedeemSortViewModel(RewardRepository repository, ResourceProvider resourceProvider) {
        super(resourceProvider);
        this.repository = repository;
    }

    @Override
    public final List<RewardSortOption> availableOptions() {
        // buildSelectionItems walks this list as returned, so the order here is the order the
        // dropdown shows.
        return ListFactory.listOf(new RewardSortOption[]{
                RewardSortOption.DEFAULT,
                RewardSortOption.REDEEM_DATE_NEWEST,
                RewardSortOption.REDEEM_DATE_OLDEST
        });
    }

    @Override
    public final void loadRewards(String type) {
        // Every call launches its own job that carries the type.
        CoroutineLauncher.launch(
                ViewModelKt.getViewModelScope(this),
                null, null,
                new SearchListSuspendLambda(this, type, null),
                3
        );
    }
}
