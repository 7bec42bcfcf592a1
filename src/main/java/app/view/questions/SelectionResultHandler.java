/*
 * Handles results for a BaseQuestionSelectionFragment, with kind choosing the branch that invoke
 * runs. Kinds 0 and 1 hide the loading state once a false flag arrives, and kind 2 sets the
 * selected sub option from a list. Any other kind sets the selected option from a list, clears the
 * sub option and adjusts the sub option input. That input is hidden when there are no sub items,
 * hidden with the only item chosen when there is one, and shown with a text-change subscription
 * when there are more; the subscription is kept in a field so it can be replaced.
 */
package app.view.questions;

import G5.TextChangeObservables;
import com.tormera.ui_utils.extension.ViewVisibilityKt;

import I1.MultiHolder;

import kotlin.Unit;

import android.view.View;

import Ce.Checks;

import observers.ErrorHandlingConsumer;

import Pe.ArrayUtils;

import kotlin.jvm.functions.Function1;

import com.weldavik.app.model.view.SelectionItem;
import com.weldavik.app.view.questions.base.BaseQuestionSelectionFragment;
import com.weldavik.app.widget.base.EditText;

import d7.Scheduler;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.ui.adapters.CommonUtils;

import androidx.viewbinding.ViewBinding;

import io.reactivex.rxjava3.core.Observable;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;

public final class SelectionResultHandler extends Lambda implements Function1
{
    /**
     * Picks the branch in invoke; every value other than 0, 1 and 2 takes the option branch.
     */
    public final int kind;
    public final BaseQuestionSelectionFragment fragment;
    /**
     * Holds the latest text-change subscription on the sub option input. It is disposed before
     * each new one, so repeated option picks do not stack listeners.
     */
    private Disposable textChangesDisposable;
    
    public SelectionResultHandler(final BaseQuestionSelectionFragment fragment, final int kind) {
        // Arity 1 matches the single argument that invoke takes.
        super(1);
        this.kind = kind;
        this.fragment = fragment;
    }
    
    @Override
    public final Object invoke(final Object o) {
        SelectionItem subItem = null;
        final Unit unit = Unit.INSTANCE;
        final BaseQuestionSelectionFragment fragment = this.fragment;
        switch (this.kind) {
            case 0: {
                // A true flag leaves loading visible, and only false hides it. An unset
                // fragmentCallback throws before hideLoading is reached.
                if (!(Boolean)o) {
                    final BaseQuestionCallback callback = fragment.fragmentCallback;
                    if (callback == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("fragmentCallback");
                        throw null;
                    }
                    callback.hideLoading();
                }
                return unit;
            }
            case 1: {
                if (!(Boolean)o) {
                    final BaseQuestionCallback callback = fragment.fragmentCallback;
                    if (callback == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("fragmentCallback");
                        throw null;
                    }
                    callback.hideLoading();
                }
                return unit;
            }
            case 2: {
                final List list = (List)o;
                // A null list leaves the current sub option unchanged.
                if (list != null) {
                    fragment.setSelectedSubOption(BaseQuestionSelectionFragment.findSelected(list));
                }
                return unit;
            }
            default: {
                final List list = (List)o;
                if (list != null) {
                    fragment.setSelectedOption(BaseQuestionSelectionFragment.findSelected(list));
                    // The sub option is reset on every new option, so an earlier choice never
                    // stays paired with a different option.
                    fragment.setSelectedSubOption(null);
                    final EditText subOptionInput = (EditText)CommonUtils.findView(fragment.binding, 2131428799);
                    final SelectionItem selectedOption = fragment.selectedOption;
                    String placeholder;
                    if (selectedOption != null) {
                        placeholder = selectedOption.getPlaceholder();
                    }
                    else {
                        placeholder = null;
                    }
                    // A missing option or missing placeholder leaves an empty hint.
                    subOptionInput.setHint(placeholder == null ? "" : placeholder);
                    final SelectionItem currentOption = fragment.selectedOption;
                    SelectionItem[] subSelectionItems;
                    int length;
                    // A null option or a null sub item array counts as zero sub items.
                    if (currentOption != null && (subSelectionItems = currentOption.getSubSelectionItems()) != null) {
                        length = subSelectionItems.length;
                    }
                    else {
                        length = 0;
                    }
                    // With exactly one sub item, the input is hidden and that item is chosen
                    // automatically. With three, for example, the input is shown and typed text is
                    // observed instead.
                    if (length == 1) {
                        final ViewBinding binding = fragment.binding;
                        Intrinsics.checkNotNull(binding);
                        final View viewById = binding.getRoot().findViewById(2131428799);
                        Intrinsics.checkNotNullExpressionValue(viewById, "findViewById(...)");
                        ViewVisibilityKt.gone(viewById);
                        final SelectionItem option = fragment.selectedOption;
                        if (option != null) {
                            final SelectionItem[] optionSubItems = option.getSubSelectionItems();
                            if (optionSubItems != null) {
                                // firstOrNull yields the single item here, since length is 1.
                                subItem = (SelectionItem)ArrayUtils.firstOrNull(optionSubItems);
                            }
                        }
                        fragment.setSelectedSubOption(subItem);
                    }
                    else if (length > 1) {
                        final ViewBinding binding = fragment.binding;
                        Intrinsics.checkNotNull(binding);
                        final View viewById = binding.getRoot().findViewById(2131428799);
                        Intrinsics.checkNotNullExpressionValue(viewById, "findViewById(...)");
                        ViewVisibilityKt.visible(viewById);
                        final int defaultInputType = EditText.DEFAULT_INPUT_TYPE;
                        final ViewBinding inputBinding = fragment.binding;
                        Intrinsics.checkNotNull(inputBinding);
                        final View inputView = inputBinding.getRoot().findViewById(2131428799);
                        Intrinsics.checkNotNullExpressionValue(inputView, "findViewById(...)");
                        final Observable textChanges = TextChangeObservables.textChanges((EditText)inputView);
                        // The MultiHolder built from the fragment, 22 and the list is the consumer
                        // that runs for each text change.
                        final MultiHolder onTextChanged = new MultiHolder(fragment, 22, list);
                        final Scheduler errorHandler = Checks.sharedCounter;
                        if (this.textChangesDisposable != null) {
                            this.textChangesDisposable.dispose();
                        }
                        this.textChangesDisposable = textChanges.subscribe(new ErrorHandlingConsumer(onTextChanged, errorHandler));
                    }
                    else {
                        // With zero sub items the input is hidden, and the sub option stays null
                        // from the reset above.
                        final ViewBinding binding = fragment.binding;
                        Intrinsics.checkNotNull(binding);
                        final View viewById = binding.getRoot().findViewById(2131428799);
                        Intrinsics.checkNotNullExpressionValue(viewById, "findViewById(...)");
                        ViewVisibilityKt.gone(viewById);
                    }
                }
                return unit;
            }
        }
    }
}
