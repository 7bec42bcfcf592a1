/*
 * RxJava Consumer attached to a BadgeDetailFragment. Id 0 shows a resource message on the host
 * BadgeDetailActivity for each Unit item. Other ids compare field c of a T8.d_2 item with the
 * bottom of the binding's spacer and store the result in the detail view model's
 * scrolledPastBanner.
 */
package app.badges.ui;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.viewbinding.ViewBinding;

import com.weldavik.app.databinding.FragmentBadgeDetailBinding;
import com.weldavik.app.view.badges.BadgeDetailActivity;
import com.weldavik.app.view.badges.BadgeDetailFragment;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class BadgeDetailObserver implements io.reactivex.rxjava3.functions.Consumer {
    public final int id;
    public final BadgeDetailFragment fragment;

    public BadgeDetailObserver(BadgeDetailFragment badgeDetailFragment, int i) {
        this.id = i;
        this.fragment = badgeDetailFragment;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.id) {
            case 0:
                Intrinsics.checkNotNullParameter((Unit) obj, "it");
                // 2131427451 is a navigation action id
                ((BadgeDetailActivity) this.fragment.requireHostActivity()).showResourceMessage(new ActionOnlyNavDirections(2131427451));
                return;
            default:
                T8.d_2 scrollEvent = (T8.d_2) obj;
                Intrinsics.checkNotNullParameter(scrollEvent, "it");
                BadgeDetailFragment badgeDetailFragment = this.fragment;
                androidx.lifecycle.MutableLiveData scrolledPastBanner = badgeDetailFragment.detailViewModel().scrolledPastBanner;
                ViewBinding binding = badgeDetailFragment.binding;
                Intrinsics.checkNotNull(binding);
                // getBottom() is read on every item, so the threshold follows any layout change to
                // the spacer.
                int bottom = ((FragmentBadgeDetailBinding) binding).spacer.getBottom();
                // The comparison is inclusive. With the spacer's bottom at 300, a c of 300 or more
                // sets true and 299 sets false.
                scrolledPastBanner.setValue(scrollEvent.c >= bottom);
                return;
        }
    }
}
