/*
 * A one-argument callback for the promotional inbox list, whose branch is fixed by kind. Kind 0
 * reads a numeric type from an Event and, when it is 0 and the view model's errorData list is
 * non-empty, shows a dialog with the error count. Any other kind receives the item list, stops the
 * refresh indicator, fills the adapter and shows the placeholder only for an empty list.
 */
package app.inbox;

import androidx.viewbinding.ViewBinding;
import app.config.AppConfig;
import app.dialog.DialogHelpersKt;
import app.events.Event;
import app.extensions.FragmentNavigationKt;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import app.lists.EmptyItems;
import app.navigation.NavigationController;
import app.runtime.LambdaBase;
import app.runtime.NullChecks;
import app.sync.SecondViewModel;
import app.ui.base.BaseItemAdapter;
import com.tormera.ui_utils.extension.ViewVisibilityKt;

import com.weldavik.app.databinding.FragmentInboxListBinding;
import com.weldavik.app.view.inbox.PromotionalInboxListFragment;
import com.weldavik.app.widget.PlaceholderView;

import java.util.Collection;
import java.util.List;

public final class PromotionalInboxListObserver extends LambdaBase implements Function1 {
    public final int kind;
    public final PromotionalInboxListFragment fragment;

    public PromotionalInboxListObserver(PromotionalInboxListFragment fragment, int kind) {
        super(1);
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object p0) {
        switch (kind) {
            case 0: {
                // Uses Event.value directly instead of take(); a null value would fail on
                // unboxing.
                int type = ((Number) ((Event) p0).value).intValue();
                PromotionalInboxListFragment fragment = this.fragment;
                List errorList = (List) ((SecondViewModel) fragment.viewModelLazy.getValue()).errorData.getValue();
                // A null errorData list gives a size of 0, which suppresses the dialog below.
                int errorListSize = errorList != null ? ((Collection) errorList).size() : 0;
                // Triggers on type 0, unlike the personal inbox observer, which triggers on type
                // 1.
                if (type == 0 && errorListSize != 0) {
                    NavigationController navController = FragmentNavigationKt.findNavigator(fragment);
                    String dialogAction = ((AppConfig) fragment.getParentActivity().getAppConfig()).tag;
                    List subErrorList = (List) ((SecondViewModel) fragment.viewModelLazy.getValue()).errorData.getValue();
                    // The count is read from errorData again here rather than reusing
                    // errorListSize; a null list at this point would pass null as the format
                    // argument.
                    DialogHelpersKt.showDialog(navController, dialogAction, fragment.formatString(2132017209, subErrorList != null ? Integer.valueOf(((Collection) subErrorList).size()) : null), fragment.formatString(2132017208), fragment.formatString(2132017358), fragment.formatString(2132017394), 2131230867, false, 64);
                }
                return Unit.INSTANCE;
            }
            default: {
                List it = (List) p0;
                PromotionalInboxListFragment fragment2 = this.fragment;
                ViewBinding anon = fragment2.viewBinding;
                NullChecks.checkNotNull(anon);
                ((FragmentInboxListBinding) anon).refreshLayout.setRefreshing(false);

                BaseItemAdapter adapter = fragment2.getAdapter();
                // Null input is replaced by EmptyItems before reaching the adapter.
                adapter.setItems(it != null ? (Collection) it : EmptyItems.INSTANCE);

                ViewBinding anon2 = fragment2.viewBinding;
                NullChecks.checkNotNull(anon2);
                boolean showPlaceholder = false;
                if (it != null) {
                    // Example: an empty list shows the placeholder, a list of 2 items or a null
                    // list hides it.
                    showPlaceholder = it.isEmpty() ? true : false;
                }
                PlaceholderView placeholderView = ((FragmentInboxListBinding) anon2).placeholder;
                if (showPlaceholder) {
                    ViewVisibilityKt.show(placeholderView);
                } else {
                    ViewVisibilityKt.hide(placeholderView);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
