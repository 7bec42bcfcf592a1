/*
 * Sort view model for a reward list. Which orders it offers depends on whether the settings object
 * reports activation. Loads launch a SearchBadgesSuspendLambda in the view-model scope with the
 * given type.
 */
package app.badges2;

import androidx.lifecycle.ViewModelKt;

import java.util.List;

import crypto.AuthRepository;
import app.lambda.ListFactory;
import data.RewardRepository;
import coroutines.CoroutineLauncher;
import resources.ResourceProvider;
import app.support.ActivationManager;

public final class RewardSortViewModel extends SortOptionViewModel {

    public final RewardRepository repository;
    public final AuthRepository settings;

    public RewardSortViewModel(RewardRepository repository,
                                AuthRepository settings,
                                ResourceProvider resourceProvider) {
        super(resourceProvider);
        this.repository = repository;
        this.settings = settings;
    }

    @Override
    public final List<RewardSortOption> availableOptions() {
        // The list is mutable so that the completion orders can be inserted after it is built.
        List<RewardSortOption> options = ListFactory.mutableListOf(new RewardSortOption[]{
                RewardSortOption.DEFAULT,
                RewardSortOption.RELEASE_DATE_NEWEST,
                RewardSortOption.RELEASE_DATE_OLDEST,
                RewardSortOption.EXPIRY_DATE_SOONEST,
                RewardSortOption.EXPIRY_DATE_LATEST
        });
        // settings is cast to ActivationManager, so the AuthRepository passed in must also be one
        // or this throws ClassCastException.
        if (((ActivationManager) settings).isActivated()) {
            // Inserting at 1 and then at 2 places both completion orders right after DEFAULT, high
            // before low, giving seven options ahead of the four date orders.
            options.add(1, RewardSortOption.COMPLETE_HIGH);
            options.add(2, RewardSortOption.COMPLETE_LOW);
        }
        return options;
    }

    @Override
    public final void loadRewards(String type) {
        // Every call launches its own job that carries the type.
        CoroutineLauncher.launch(
                ViewModelKt.getViewModelScope(this),
                null, null,
                new SearchBadgesSuspendLambda(this, type, null),
                3
        );
    }
}
