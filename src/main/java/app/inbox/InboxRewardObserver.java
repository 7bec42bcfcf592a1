/*
 * A one-argument callback whose branch is fixed by kind: 0 forwards a loading flag to the
 * fragment, 1 fills the reward screen from a RewardDetail, and any other value shows an ApiError.
 * Each branch unwraps its payload with Event.take() and does nothing when that returns null.
 * Branch 1 runs in order: adapter items, toolbar title, image pager adapter, a TabMediator linking
 * the page indicator to the pager, the indicator's height, and finally its visibility. Every
 * binding read there goes through checkNotNull, so the fragment's view binding is expected to
 * exist when the event arrives.
 */
package app.inbox;

import androidx.viewpager2.widget.ViewPager2;

import api.ApiError;

import androidx.viewbinding.ViewBinding;
import app.callbacks.SharedLambdas;
import app.events.Event;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import app.layout.ViewSizeKt;
import app.lists.EmptyItems;
import app.lists.ListConversions;
import app.models.RewardDetail;
import app.runtime.LambdaBase;
import app.runtime.NullChecks;
import app.tabs.TabMediator;
import app.ui.adapters.ImagePagerAdapter;
import app.ui.adapters.RewardItemAdapter;
import app.ui.base.BaseItemAdapter;
import com.tormera.ui_utils.extension.ViewVisibilityKt;

import com.google.android.material.tabs.TabLayout;
import com.weldavik.app.databinding.FragmentInboxRewardBinding;
import com.weldavik.app.view.inbox.InboxRewardFragment;

import java.util.Collection;
import java.util.List;

public final class InboxRewardObserver extends LambdaBase implements Function1 {
    /**
     * Chosen at construction and never changed, so one instance always runs the same branch.
     */
    public final int kind;
    public final InboxRewardFragment fragment;

    public InboxRewardObserver(InboxRewardFragment fragment, int kind) {
        super(1);
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object p0) {
        switch (kind) {
            case 0: {
                Boolean it = (Boolean) ((Event) p0).take();
                if (it != null) {
                    this.fragment.showLoading(it);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                RewardDetail detail = (RewardDetail) ((Event) p0).take();
                if (detail != null) {
                    InboxRewardFragment fragment = this.fragment;
                    // The adapter comes from the fragment's lazy holder, so every event reuses the
                    // same adapter instance.
                    BaseItemAdapter adapter = (RewardItemAdapter) fragment.adapterLazy.getValue();
                    List rewardItems = detail.getItems(fragment.getLanguage());
                    // When the localized item list is null, the whole branch is skipped: title,
                    // images and indicator are not updated either, not just the list.
                    if (rewardItems != null) {
                        // Items are copied into a mutable list before being handed to the adapter.
                        adapter.setItems(ListConversions.toMutableList((Collection) rewardItems));
                        ViewBinding anon = fragment.viewBinding;
                        NullChecks.checkNotNull(anon);
                        FragmentInboxRewardBinding fragmentInboxRewardBinding = (FragmentInboxRewardBinding) anon;
                        String c = detail.getTitle(fragment.getLanguage());
                        fragmentInboxRewardBinding.toolbar.setTitle(c);

                        ViewBinding anon1 = fragment.viewBinding;
                        NullChecks.checkNotNull(anon1);
                        FragmentInboxRewardBinding fragmentInboxRewardBinding2 = (FragmentInboxRewardBinding) anon1;
                        List images = detail.getImages();
                        // A missing image list is replaced by EmptyItems, so the pager always gets
                        // a list rather than null.
                        if (images == null) {
                            images = EmptyItems.INSTANCE;
                        }
                        ImagePagerAdapter anon2 = new ImagePagerAdapter(images, null, null, 6);
                        // A fresh ImagePagerAdapter replaces any earlier one on each delivered
                        // detail.
                        fragmentInboxRewardBinding2.viewPager.setAdapter(anon2);

                        ViewBinding anon3 = fragment.viewBinding;
                        NullChecks.checkNotNull(anon3);
                        FragmentInboxRewardBinding fragmentInboxRewardBinding3 = (FragmentInboxRewardBinding) anon3;
                        ViewBinding anon4 = fragment.viewBinding;
                        NullChecks.checkNotNull(anon4);
                        FragmentInboxRewardBinding fragmentInboxRewardBinding4 = (FragmentInboxRewardBinding) anon4;
                        SharedLambdas viewPagerDemoFragment1 = new SharedLambdas(25);
                        TabLayout indicator = fragmentInboxRewardBinding3.pageIndicatorView;
                        ViewPager2 viewPager = fragmentInboxRewardBinding4.viewPager;
                        // The mediator is built and attached only after the pager already has the
                        // new adapter from the step above, pairing indicator tabs with pager
                        // pages.
                        TabMediator anon5 = new TabMediator(indicator, viewPager, viewPagerDemoFragment1);
                        anon5.attach();

                        ViewBinding anon6 = fragment.viewBinding;
                        NullChecks.checkNotNull(anon6);
                        TabLayout tabLayout = ((FragmentInboxRewardBinding) anon6).pageIndicatorView;
                        NullChecks.checkExpressionNotNull(tabLayout, "pageIndicatorView");
                        // The indicator height comes from a dimension resource, converted to
                        // pixels for this device's density.
                        int j = fragment.getResources().getDimensionPixelSize(2131165772);
                        ViewSizeKt.setHeight(tabLayout, j);

                        ViewBinding anon7 = fragment.viewBinding;
                        NullChecks.checkNotNull(anon7);
                        FragmentInboxRewardBinding fragmentInboxRewardBinding5 = (FragmentInboxRewardBinding) anon7;
                        // The indicator stays visible only for more than one image: 3 images gives
                        // true and show, 1 image or a null list gives false and hide.
                        boolean hasMultiplePages = false;
                        List imageList = detail.getImages();
                        if (imageList != null) {
                            hasMultiplePages = ((Collection) imageList).size() > 1;
                        }
                        TabLayout tabLayout2 = fragmentInboxRewardBinding5.pageIndicatorView;
                        if (hasMultiplePages) {
                            ViewVisibilityKt.show(tabLayout2);
                        } else {
                            ViewVisibilityKt.hide(tabLayout2);
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                // Reached for every kind other than 0 and 1.
                ApiError it = (ApiError) ((Event) p0).take();
                if (it != null) {
                    this.fragment.showError(it, true);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
