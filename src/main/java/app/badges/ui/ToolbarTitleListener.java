/*
 * Sets a fragment's app bar title when its collapsing header changes state. The kind picks the
 * screen: 0 is the badges screen, any other value the happenings screen. In both cases a title is
 * shown only while the header is collapsed.
 */
package app.badges.ui;

import appbar.CollapseState;
import appbar.CollapseStateListener;
import androidx.viewbinding.ViewBinding;
import collections.RuntimeChecks;
import com.weldavik.app.databinding.FragmentBadgesBinding;
import com.weldavik.app.databinding.FragmentHappeningsBinding;
import com.weldavik.app.view.badges.BadgesFragment;
import com.weldavik.app.view.happenings.HappeningsFragment;
import app.view.base.BaseFragment;

public final class ToolbarTitleListener extends CollapseStateListener {
    public final int kind;
    /**
     * Cast to BadgesFragment for kind 0 and to HappeningsFragment otherwise; a mismatched fragment
     * fails the cast.
     */
    public final BaseFragment fragment;

    public ToolbarTitleListener(int i, BaseFragment baseFragment) {
        this.kind = i;
        this.fragment = baseFragment;
    }

    @Override
    public final void onStateChanged(CollapseState state) {
        switch (this.kind) {
            case 0:
                BadgesFragment badgesFragment = (BadgesFragment) this.fragment;
                ViewBinding viewBinding2 = badgesFragment.binding;
                RuntimeChecks.checkValue(viewBinding2);
                FragmentBadgesBinding fragmentBadgesBinding = (FragmentBadgesBinding) viewBinding2;
                // Stays null for a null state and for any state other than COLLAPSED, so setTitle
                // clears the title.
                String title = null;
                if (state != null) {
                    switch (state) {
                        case COLLAPSED:
                            title = badgesFragment.formatString(2132018058);
                            break;
                        default:
                            break;
                    }
                }
                fragmentBadgesBinding.appBar.setTitle(title);
                return;
            default:
                HappeningsFragment happeningsFragment = (HappeningsFragment) this.fragment;
                ViewBinding viewBinding22 = happeningsFragment.binding;
                RuntimeChecks.checkValue(viewBinding22);
                FragmentHappeningsBinding fragmentHappeningsBinding = (FragmentHappeningsBinding) viewBinding22;
                // Same rule as the badges branch: a title only when collapsed, otherwise null.
                String title2 = null;
                if (state != null) {
                    switch (state) {
                        case COLLAPSED:
                            title2 = happeningsFragment.formatString(2132018099);
                            break;
                        default:
                            break;
                    }
                }
                fragmentHappeningsBinding.appBar.setTitle(title2);
                return;
        }
    }
}
