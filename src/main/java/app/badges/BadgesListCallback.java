/*
 * Callback for a badges list fragment whose case number, fixed at construction, decides how invoke
 * treats its argument. Case 0 turns the selected entry of a selection list into a sort option and
 * sets it, wrapped in SingleUseValue, on the view model's selectedOption live data. The default
 * case consumes a wrapped sort option, labels the sort button with the matching item's name and
 * reloads rewards with the option's value. Other cases show or hide that button, reload rewards
 * with no sort value, set visibility, and hand badge lists to the adapter. Cases 1 and default
 * read the fragment's binding and fail if it is null.
 */
package app.badges;

import app.badges2.BadgesViewModel;
import app.badges2.RewardSortOption;

import app.adapter.BaseBindingAdapter;

import app.lifecycle.observer.SingleUseValue;

import androidx.lifecycle.MutableLiveData;
import androidx.viewbinding.ViewBinding;

import com.tormera.ui_utils.widget.DSMaterialButton;
import com.weldavik.app.databinding.FragmentBadgesListBinding;
import com.weldavik.app.model.badges.Badge;
import com.weldavik.app.model.view.SelectionItem;
import com.weldavik.app.view.badges.base.BaseBadgesListFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import util.ListUtils;
import util.SegmentUtils;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

public final class BadgesListCallback extends Lambda implements Function1 {
    public final int caseId;
    public final BaseBadgesListFragment fragment;

    public BadgesListCallback(BaseBadgesListFragment baseBadgesListFragment, int i) {
        super(1);
        this.caseId = i;
        this.fragment = baseBadgesListFragment;
    }

    @Override
    public final Object invoke(final Object p0) {
        final Boolean bool;

        switch (caseId) {
            case 0 -> {
                List list = (List) p0;
                MutableLiveData<SingleUseValue> liveData = this.fragment.getItemsStore().selectedOption;
                // A null list fails here with a null-pointer error before the loop starts.
                Intrinsics.checkNotNull(list);
                // Stops at the first selected item, so if several are selected only the earliest
                // counts; with none selected, or an empty list, the loop ends and the exception
                // below is thrown.
                Iterator<SelectionItem> it = list.iterator();
                while (it.hasNext()) {
                    SelectionItem selectionItem = it.next();
                    if (selectionItem.isSelected()) {
                        RewardSortOption property = RewardSortOption.Companion.fromValue(selectionItem.getValue());
                        liveData.setValue(new SingleUseValue(property));
                        return Unit.INSTANCE;
                    }
                }
                throw new NoSuchElementException("Collection contains no element matching the predicate.");
            }
            case 1 -> {
                Boolean bool2 = (Boolean) p0;
                BaseBadgesListFragment fragment = this.fragment;
                ViewBinding binding = fragment.binding;
                Intrinsics.checkNotNull(binding);
                FragmentBadgesListBinding badgesListBinding = (FragmentBadgesListBinding) binding;
                Intrinsics.checkNotNull(bool2);
                // Unboxing happens only after checkNotNull, so a null flag fails instead of being
                // treated as false.
                boolean boolValue = bool2;
                DSMaterialButton materialButton = badgesListBinding.button;
                if (boolValue) {
                    SegmentUtils.show(materialButton);
                } else {
                    SegmentUtils.hide(materialButton);
                }
                return Unit.INSTANCE;
            }
            case 2 -> {
                Unit unit = (Unit) p0;
                BaseBadgesListFragment fragment = this.fragment;
                // The Unit argument is ignored; passing null reloads rewards with no sort value.
                fragment.getItemsStore().loadRewards(null);
                return Unit.INSTANCE;
            }
            case 3 -> {
                bool = (Boolean) (Boolean) ((SingleUseValue) p0).take();
                // A null from take() leaves visibility as it is.
                if (bool == null) {
                    return Unit.INSTANCE;
                }
                boolean visible = ((Boolean) bool).booleanValue();
                BaseBadgesListFragment fragment = this.fragment;
                fragment.setVisible(Boolean.valueOf(visible));
                return Unit.INSTANCE;
            }
            case 4 -> {
                List<Badge> list = (List) (List) ((SingleUseValue) p0).take();
                // A null take() result skips the adapter update entirely, which is not the same as
                // receiving an empty list.
                if (list != null) {
                    BaseBadgesListFragment fragment = this.fragment;
                    BaseBindingAdapter adapter = fragment.getAdapter();
                    Collection<Badge> items = (Collection<Badge>) ((Collection) list);
                    if (items.isEmpty()) {
                        // A single placeholder badge is shown when the list is empty
                        List<Badge> list2 = ListUtils.listOf(new Badge(-1, null, null, null, null, null, null, null, null, null, null, null,
                                null, null, 0, null, null, null, null, null, null, null, null, null, null, null, null,
                                null, null, null, null, null, -2, null));
                        items = list2;
                    }
                    // The adapter receives either the received list or the one-item placeholder
                    // list, so this case does not hand it an empty list.
                    adapter.setItems(items);
                }
                return Unit.INSTANCE;
            }
            default -> {
                RewardSortOption rewardSortOption = (RewardSortOption) (RewardSortOption) ((SingleUseValue) p0).take();
                if (rewardSortOption != null) {
                    BaseBadgesListFragment fragment = this.fragment;
                    ViewBinding binding = fragment.binding;
                    Intrinsics.checkNotNull(binding);
                    FragmentBadgesListBinding badgesListBinding = (FragmentBadgesListBinding) binding;
                    // Selection items are rebuilt from the view model and searched for the first
                    // one whose value equals the option's value.
                    Iterator<SelectionItem> it2 = fragment.getItemsStore().buildSelectionItems().iterator();
                    while (true) {
                        if (it2.hasNext()) {
                            SelectionItem item = it2.next();
                            if (Intrinsics.areEqual((String) item.getValue(), rewardSortOption.getValue())) {
                                // String resource id passed to formatString together with the
                                // item's name to build the button label.
                                int id = 2132017638;
                                String label = fragment.formatString(id, item.getName());
                                badgesListBinding.button.setText(label);
                                BadgesViewModel viewModel = fragment.getItemsStore();
                                // Rewards reload only after a matching item is found, so the label
                                // and the loaded sort order stay in step.
                                viewModel.loadRewards(rewardSortOption.getValue());
                                break;
                            }
                        } else {
                            // No item matches the option's value, so this throws and leaves both
                            // the label and the rewards unchanged.
                            throw new NoSuchElementException("Collection contains no element matching the predicate.");
                        }
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
