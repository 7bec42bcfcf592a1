/*
 * Receives values wrapped in SingleUseValue on behalf of a BadgeActivitiesFragment, with id
 * choosing the handler. Id 0 takes a list of badge logs, shows or hides the placeholder depending
 * on whether that list is empty, and gives only PROGRESS logs to the fragment's badge adapter. Any
 * other id takes an ApiError and passes it to the fragment's checkAccess. Both handlers return
 * Unit, and a null from take() skips the work.
 */
package app.badges.ui;

import com.tormera.ui_utils.extension.ViewVisibilityKt;

import app.adapter.BaseBindingAdapter;
import app.ui.adapters.BadgeAdapter;
import api.ApiError;
import app.badge.BadgeLog;
import app.rewards.RedeemStatus;

import com.weldavik.app.databinding.FragmentBadgeActivitiesBinding;
import com.weldavik.app.view.badges.BadgeActivitiesFragment;

import androidx.viewbinding.ViewBinding;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import app.lifecycle.observer.SingleUseValue;

public final class BadgeActivitiesObserver extends Lambda implements Function1 {
    public final int id;
    public final BadgeActivitiesFragment fragment;

    public BadgeActivitiesObserver(BadgeActivitiesFragment badgeActivitiesFragment, int i) {
        super(1);
        this.id = i;
        this.fragment = badgeActivitiesFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.id) {
            case 0:
                // The cast assumes the wrapper holds a list of BadgeLog; a null from take() leaves
                // the views and the adapter untouched.
                List<BadgeLog> list = (List) ((SingleUseValue) obj).take();
                if (list != null) {
                    BadgeActivitiesFragment badgeActivitiesFragment = this.fragment;
                    ViewBinding viewBinding2 = badgeActivitiesFragment.binding;
                    // Throws NullPointerException if the fragment's binding is null when the value
                    // arrives.
                    Intrinsics.checkNotNull(viewBinding2);
                    FragmentBadgeActivitiesBinding fragmentBadgeActivitiesBinding = (FragmentBadgeActivitiesBinding) viewBinding2;
                    // The placeholder follows the unfiltered list, so logs with no PROGRESS entry
                    // hide the placeholder yet leave the adapter with no items.
                    if (list.isEmpty()) {
                        ViewVisibilityKt.show(fragmentBadgeActivitiesBinding.placeholderView);
                    } else {
                        ViewVisibilityKt.hide(fragmentBadgeActivitiesBinding.placeholderView);
                    }
                    BaseBindingAdapter baseBindingAdapter = (BadgeAdapter) badgeActivitiesFragment.adapter.getValue();
                    Iterable iterable = (Iterable) list;
                    ArrayList arrayList = new ArrayList();
                    // Keeps the original order; for logs typed PROGRESS, another status and
                    // PROGRESS, the adapter gets the first and third.
                    for (Object obj2 : iterable) {
                        if (((BadgeLog) obj2).getType() == RedeemStatus.PROGRESS) {
                            arrayList.add(obj2);
                        }
                    }
                    baseBindingAdapter.setItems(arrayList);
                }
                return Unit.INSTANCE;
            default:
                // Any id other than 0 lands here and expects the wrapper to hold an ApiError,
                // otherwise the cast throws ClassCastException.
                ApiError apiError = (ApiError) ((SingleUseValue) obj).take();
                if (apiError != null) {
                    this.fragment.checkAccess(apiError, true);
                }
                return Unit.INSTANCE;
        }
    }
}
