/*
 * Callbacks to apply the regular or special-offer reward filter, or to clear all filters.
 */
package app.navigation.actions;

import android.view.View;

public interface RewardFilterListener {
    void onApplyRegularFilter(View view);

    void onApplySpecialOfferFilter(View view);

    void onClearFilters();
}
