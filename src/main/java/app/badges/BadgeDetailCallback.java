/*
 * Holds a badge detail fragment and a case number fixed at construction, and invoke routes its
 * single argument by that number. Cases 0, 1, 2 and the default unwrap a SingleUseValue with
 * take() and act only on a non-null result: they set visibility, refresh the view model, or pass
 * an ApiError to checkAccess. Cases 3 and 4 take a Badge directly. Case 3 binds it, and case 4
 * launches a coroutine on the view's lifecycle scope that runs the badge suspend lambda with the
 * fragment and badge.
 */
package app.badges;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleKt;
import androidx.lifecycle.LifecycleOwner;

import api.ApiError;

import app.lifecycle.observer.SingleUseValue;

import com.weldavik.app.model.badges.Badge;
import com.weldavik.app.view.badges.base.BaseBadgeDetailFragment;

import coroutines.CoroutineLauncher;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BadgeDetailCallback extends Lambda implements Function1 {
    /**
     * Selects the branch in invoke; any value other than 0 to 4 falls to the error-handling
     * default.
     */
    public final int caseId;
    public final BaseBadgeDetailFragment fragment;

    public BadgeDetailCallback(BaseBadgeDetailFragment baseBadgeDetailFragment, int i) {
        super(1);
        this.caseId = i;
        this.fragment = baseBadgeDetailFragment;
    }

    @Override
    public final Object invoke(final Object p0) {
        switch (caseId) {
            case 0 -> {
                // take() is read once per event, and a null result skips the visibility update
                // entirely.
                final Boolean bool = (Boolean) (Boolean) ((SingleUseValue) p0).take();
                if (bool != null) {
                    boolean booleanValue = ((Boolean) bool).booleanValue();
                    BaseBadgeDetailFragment detailFragment = this.fragment;
                    detailFragment.setVisible(Boolean.valueOf(booleanValue));
                }
                return Unit.INSTANCE;
            }
            case 1 -> {
                final Boolean bool = (Boolean) (Boolean) ((SingleUseValue) p0).take();
                if (bool != null) {
                    boolean booleanValue = ((Boolean) bool).booleanValue();
                    BaseBadgeDetailFragment detailFragment = this.fragment;
                    detailFragment.setVisible(Boolean.valueOf(booleanValue));
                }
                return Unit.INSTANCE;
            }
            case 2 -> {
                final String str = (String) (String) ((SingleUseValue) p0).take();
                if (str != null) {
                    BaseBadgeDetailFragment detailFragment = this.fragment;
                    detailFragment.getViewModel2().refresh();
                }
                return Unit.INSTANCE;
            }
            case 3 -> {
                final Badge badge = (Badge) p0;
                // A null badge fails here with a null-pointer error before anything is bound.
                Intrinsics.checkNotNull(badge);
                BaseBadgeDetailFragment detailFragment = this.fragment;
                detailFragment.bindBadge(badge);
                return Unit.INSTANCE;
            }
            case 4 -> {
                final Badge badge2 = (Badge) p0;
                BaseBadgeDetailFragment detailFragment = this.fragment;
                final LifecycleOwner lifecycleOwner = detailFragment.getViewLifecycleOwner();
                Intrinsics.checkNotNullExpressionValue(lifecycleOwner, "getViewLifecycleOwner(...)");
                // The scope comes from the view lifecycle, so the launched work is cancelled when
                // that lifecycle is destroyed, not when the fragment is.
                final LifecycleCoroutineScope coroutineScope = LifecycleKt.getCoroutineScope(lifecycleOwner.getLifecycle());
                // The trailing 3 flags the two nulls before the lambda as unset, so the launcher
                // uses its own defaults for them.
                CoroutineLauncher.launch$default(coroutineScope, null, null, (scope, continuation) -> BadgeDetailSuspendLambdaKt.BadgeDetailSuspendLambda(detailFragment, badge2, continuation), 3);
                return Unit.INSTANCE;
            }
            default -> {
                final ApiError apiError = (ApiError) (ApiError) ((SingleUseValue) p0).take();
                // Only a non-null error reaches checkAccess, always with true as its second
                // argument.
                if (apiError != null) {
                    BaseBadgeDetailFragment detailFragment = this.fragment;
                    detailFragment.checkAccess(apiError, true);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
