/*
 * Base for sort-dropdown view models. It keeps the selected RewardSortOption in a LiveData,
 * wrapped in a SingleUseValue and starting at DEFAULT. Subclasses supply the offered options and
 * the load that runs for a type. buildSelectionItems turns the options into dropdown items. Each
 * item gets a localized label chosen by the option's ordinal and is marked active when its value
 * string equals the current selection's. The loading, error, rewards and filter LiveData fields
 * are not written by this class.
 */
package app.badges2;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.weldavik.app.R;
import com.weldavik.app.model.view.SelectionItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.lambda.CollectionSizes;
import collections.Checks;
import di.AppResourceProvider;
import app.lifecycle.observer.SingleUseValue;
import resources.ResourceProvider;

public abstract class SortOptionViewModel extends ViewModel {

    public final ResourceProvider resourceProvider;

    // Currently selected sort option wrapped in a SingleUseValue.
    public final MutableLiveData selectedOption = new MutableLiveData(
            new SingleUseValue(RewardSortOption.DEFAULT)
    );

    public final MutableLiveData loading = new MutableLiveData();

    public final MutableLiveData errorMessage = new MutableLiveData();

    public final MutableLiveData rewards = new MutableLiveData();

    public final MutableLiveData filterState = new MutableLiveData();

    public SortOptionViewModel(ResourceProvider resourceProvider) {
        this.resourceProvider = resourceProvider;
        // Initialize with DEFAULT option already set.
        this.selectedOption.setValue(new SingleUseValue(RewardSortOption.DEFAULT));
    }

    // Each subclass returns the sort options available for that screen type.
    public abstract List<RewardSortOption> availableOptions();

    // Each subclass starts its own load for the given value.
    public abstract void loadRewards(String type);

    // Build the ordered list of SelectionItems for the dropdown.
    public final ArrayList<SelectionItem> buildSelectionItems() {
        // The subclass hook is called on each build, so a list that depends on state, such as
        // activation, is read afresh every time.
        Iterable<RewardSortOption> options = availableOptions();
        ArrayList<SelectionItem> selectionItems = new ArrayList<>(CollectionSizes.sizeOf(options));
        Iterator<RewardSortOption> iterator = options.iterator();

        while (iterator.hasNext()) {
            RewardSortOption option = iterator.next();
            // The cast requires the ResourceProvider to be an AppResourceProvider; any other
            // implementation throws here.
            AppResourceProvider provider = (AppResourceProvider) resourceProvider;
            String label = "";
            // This switch must match RewardSortOption declaration order: ordinal 0 is DEFAULT and
            // ordinal 8 is REDEEM_DATE_OLDEST. An ordinal outside 0..8 leaves the label as the
            // empty string.
            switch (option.ordinal()) {
                case 0:
                    label = provider.getString(R.string.text_filter_sort_default, new Object[0]);
                    break;
                case 1:
                    label = provider.getString(R.string.text_filter_sort_complete_high, new Object[0]);
                    break;
                case 2:
                    label = provider.getString(R.string.text_filter_sort_complete_low, new Object[0]);
                    break;
                case 3:
                    label = provider.getString(R.string.text_filter_sort_release_newest, new Object[0]);
                    break;
                case 4:
                    label = provider.getString(R.string.text_filter_sort_release_oldest, new Object[0]);
                    break;
                case 5:
                    label = provider.getString(R.string.text_filter_sort_expire_soonest, new Object[0]);
                    break;
                case 6:
                    label = provider.getString(R.string.text_filter_sort_expire_latest, new Object[0]);
                    break;
                case 7:
                    label = provider.getString(R.string.text_filter_sort_redeem_newest, new Object[0]);
                    break;
                case 8:
                    label = provider.getString(R.string.text_filter_sort_redeem_oldest, new Object[0]);
                    break;
            }

            String optionValue = option.getValue();
            String optionStringValue = option.getValue();
            // The selection is read from the LiveData's current value for every option. Its
            // wrapped value field is read directly rather than through take().
            SingleUseValue currentSelection = (SingleUseValue) selectedOption.getValue();
            String currentStringValue = null;
            if (currentSelection != null) {
                RewardSortOption selected = (RewardSortOption) currentSelection.value;
                if (selected != null) {
                    currentStringValue = selected.getValue();
                }
            }

            // Matching is by value string, not identity. For example, with REDEEM_DATE_NEWEST
            // selected, only the item whose value is "redeem_end_date|desc" is active. With no
            // selection, currentStringValue stays null.
            boolean isActive = Checks.areEqual(optionStringValue, currentStringValue);
            // Every item uses the option's value as its key and the same fixed trailing arguments.
            // Only the label and the active flag differ between items.
            selectionItems.add(new SelectionItem(label, optionValue, isActive, null, null, false, 56, null));
        }

        return selectionItems;
    }
}
