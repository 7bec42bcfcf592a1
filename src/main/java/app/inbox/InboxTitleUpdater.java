/*
 * Listens for app bar state changes on the inbox screen and shows the collapsed title string only
 * while the bar is COLLAPSED.
 */
package app.inbox;

import appbar.AppBarState;
import appbar.AppBarStateListener;

import com.weldavik.app.R;
import com.weldavik.app.databinding.FragmentInboxBinding;
import com.weldavik.app.view.inbox.InboxFragment;

public final class InboxTitleUpdater extends AppBarStateListener {
    public final FragmentInboxBinding binding;
    public final InboxFragment fragment;

    public InboxTitleUpdater(FragmentInboxBinding fragmentInboxBinding, InboxFragment inboxFragment) {
        this.binding = fragmentInboxBinding;
        this.fragment = inboxFragment;
    }

    @Override
    public final void onStateChanged(AppBarState state) {
        // Any other state, null included, sets the title to null and so clears it.
        this.binding.appBar.setTitle(state != null && state == AppBarState.COLLAPSED ? this.fragment.getString(R.string.inbox_view_title_collapsed, new Object[0]) : null);
    }
}
