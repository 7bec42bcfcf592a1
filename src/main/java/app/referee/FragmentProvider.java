/*
 * Supplies, on demand, one of four kinds of value taken from a held fragment, with a selector
 * fixed at construction choosing which kind: the fragment itself, its hosting activity, its
 * arguments bundle, or a back stack entry from the navigation controller found for it. Nothing is
 * computed when the object is built. Each call to invoke reads the fragment's current state, so
 * the result depends on when the caller runs it; for example, an activity lookup fails before the
 * fragment is attached. Instances hold no mutable state.
 */
package app.referee;

import common.FragmentNavigationKt;

import app.flow.collect.TextBuilderUtils;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

/**
 * Extends the Kotlin Lambda base and implements Function0, so it can be handed to anything that
 * expects a zero-argument producer; invoke returns Object, so callers cast to the type their
 * selector yields.
 */
public final class FragmentProvider extends Lambda implements Function0 {
    // Selects which of the lazy lookups below this instance performs.
    public final int $arity;
    /**
     * The fragment that every branch reads; despite the field name it is typed as a Fragment, and
     * the fragment-returning branches hand it back unchanged.
     */
    public final Fragment $fragmentActivity;

    /**
     * The 0 passed to super is the Lambda parameter count, matching Function0; the selector i is
     * stored separately and is not range-checked, so any int is accepted and unknown values reach
     * the default branch.
     */
    public FragmentProvider(Fragment fragment, int i) {
        super(0);
        this.$arity = i;
        this.$fragmentActivity = fragment;
    }

    @Override
    public final Object invoke() {
        Fragment fragmentActivity;
        Bundle bundle;
        // Selectors 0, 1, 8, 12, 15, 23, 24 and 26 to 28 return the fragment; 3, 6, 17 and 25
        // return its arguments; 4 and 5 return a back stack entry; every other value, including
        // negatives and anything above 28, returns the hosting activity.
        switch (this.$arity) {
            case 0:
                return this.$fragmentActivity;
            case 1:
                return this.$fragmentActivity;
            case 2:
                // requireActivity throws IllegalStateException when the fragment is not attached
                // to an activity, so invoking an activity selector before attach or after detach
                // throws; the check that follows fails fast if a null ever comes back.
                FragmentActivity requireActivity = this.$fragmentActivity.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
                return requireActivity;
            case 3:
                fragmentActivity = this.$fragmentActivity;
                // The arguments are whatever Bundle was set on the fragment; for example, a
                // fragment created without setArguments yields null here, and the call throws
                // instead of returning null.
                Bundle arguments = fragmentActivity.getArguments();
                if (arguments != null) {
                    return arguments;
                }
                // The message includes the fragment, so the failing screen can be identified from
                // the exception alone.
                throw new IllegalStateException(TextBuilderUtils.concat("Fragment ", fragmentActivity, " has null arguments"));
            case 4:
                // Back stack entry of the navigation destination 2131428410
                return FragmentNavigationKt.findNavController(this.$fragmentActivity).getBackStackEntry(2131428410);
            case 5:
                // Same lookup as case 4, with the same destination id; the navigation controller
                // is looked up afresh on each call and is not cached.
                return FragmentNavigationKt.findNavController(this.$fragmentActivity).getBackStackEntry(2131428410);
            case 6:
                fragmentActivity = this.$fragmentActivity;
                bundle = fragmentActivity.getArguments();
                if (bundle != null) {
                    return bundle;
                }
                throw new IllegalStateException(TextBuilderUtils.concat("Fragment ", fragmentActivity, " has null arguments"));
            case 7:
                FragmentActivity requireActivity2 = this.$fragmentActivity.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity2, "requireActivity(...)");
                return requireActivity2;
            case 8:
                return this.$fragmentActivity;
            case 9:
                FragmentActivity requireActivity3 = this.$fragmentActivity.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity3, "requireActivity(...)");
                return requireActivity3;
            case 10:
                FragmentActivity requireActivity4 = this.$fragmentActivity.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity4, "requireActivity(...)");
                return requireActivity4;
            case 11:
                FragmentActivity requireActivity5 = this.$fragmentActivity.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity5, "requireActivity(...)");
                return requireActivity5;
            case 12:
                return this.$fragmentActivity;
            case 13:
                FragmentActivity requireActivity6 = this.$fragmentActivity.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity6, "requireActivity(...)");
                return requireActivity6;
            case 14:
                FragmentActivity requireActivity7 = this.$fragmentActivity.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity7, "requireActivity(...)");
                return requireActivity7;
            case 15:
                return this.$fragmentActivity;
            case 16:
                FragmentActivity requireActivity8 = this.$fragmentActivity.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity8, "requireActivity(...)");
                return requireActivity8;
            case 17:
                fragmentActivity = this.$fragmentActivity;
                bundle = fragmentActivity.getArguments();
                if (bundle != null) {
                    return bundle;
                }
                throw new IllegalStateException(TextBuilderUtils.concat("Fragment ", fragmentActivity, " has null arguments"));
            case 18:
                FragmentActivity requireActivity9 = this.$fragmentActivity.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity9, "requireActivity(...)");
                return requireActivity9;
            case 19:
                FragmentActivity requireActivity10 = this.$fragmentActivity.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity10, "requireActivity(...)");
                return requireActivity10;
            case 20:
                FragmentActivity requireActivity11 = this.$fragmentActivity.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity11, "requireActivity(...)");
                return requireActivity11;
            case 21:
                FragmentActivity requireActivity12 = this.$fragmentActivity.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity12, "requireActivity(...)");
                return requireActivity12;
            case 22:
                FragmentActivity requireActivity13 = this.$fragmentActivity.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity13, "requireActivity(...)");
                return requireActivity13;
            case 23:
                return this.$fragmentActivity;
            case 24:
                return this.$fragmentActivity;
            case 25:
                fragmentActivity = this.$fragmentActivity;
                bundle = fragmentActivity.getArguments();
                if (bundle != null) {
                    return bundle;
                }
                throw new IllegalStateException(TextBuilderUtils.concat("Fragment ", fragmentActivity, " has null arguments"));
            case 26:
                return this.$fragmentActivity;
            case 27:
                return this.$fragmentActivity;
            case 28:
                return this.$fragmentActivity;
            // Unknown selectors land here instead of throwing, so a wrong selector silently yields
            // the activity rather than failing.
            default:
                FragmentActivity requireActivity14 = this.$fragmentActivity.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity14, "requireActivity(...)");
                return requireActivity14;
        }
    }
}
