/*
 * Rx consumer bound to an InboxFragment; kind picks the reaction. Kind 0 takes a page index and
 * sets the app bar's right button to EDIT when that page's item list is non-empty, else NONE. Kind
 * 1 posts an edit-mode-off event, and other kinds post a select-all event, each wrapped in a
 * SingleUseValue.
 */
package app.inbox;

import com.weldavik.app.databinding.FragmentInboxBinding;
import com.weldavik.app.view.inbox.InboxFragment;

import kotlin.Unit;

import app.lifecycle.observer.SingleUseValue;

import app.ui.components.MenuAction;

import java.util.Collection;
import java.util.List;

public final class InboxButtonObserver implements io.reactivex.rxjava3.functions.Consumer {
    public final InboxFragment fragment;
    // Selects which callback this instance performs.
    public final int kind;

    public InboxButtonObserver(InboxFragment inboxFragment, int kind) {
        this.kind = kind;
        this.fragment = inboxFragment;
    }

    @Override
    public final void accept(Object p0) {
        switch (this.kind) {
            case 0: {
                // Index 0 reads firstPageItems and index 1 reads secondPageItems; any other index
                // gets NONE without reading a list.
                int intValue = ((Number) p0).intValue();
                InboxFragment inboxFragment = this.fragment;
                FragmentInboxBinding binding = InboxFragment.getBinding(inboxFragment);
                MenuAction menuAction;
                if (intValue != 0) {
                    if (intValue != 1) {
                        menuAction = MenuAction.NONE;
                    } else {
                        List list = (List) inboxFragment.getViewModel().secondPageItems.d();
                        // A null list counts as empty, so index 1 with an unset or empty list
                        // yields NONE, and with two items yields EDIT.
                        menuAction = list != null && !((Collection) list).isEmpty() ? MenuAction.EDIT : MenuAction.NONE;
                    }
                } else {
                    List list = (List) inboxFragment.getViewModel().firstPageItems.d();
                    menuAction = list != null && !((Collection) list).isEmpty() ? MenuAction.EDIT : MenuAction.NONE;
                }
                binding.appBar.setRightButtonType(menuAction);
                return;
            }
            case 1:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter((Unit) p0, "it");
                // FALSE asks to leave edit mode; InboxLoadingObserver posts TRUE on the same event
                // to enter it.
                this.fragment.getViewModel().editModeEvent.m(new SingleUseValue(Boolean.FALSE));
                return;
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter((Unit) p0, "it");
                this.fragment.getViewModel().selectAllEvent.m(new SingleUseValue(Unit.INSTANCE));
                return;
        }
    }
}
