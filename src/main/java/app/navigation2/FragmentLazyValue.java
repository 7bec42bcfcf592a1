/*
 * Supplies one value derived from a fragment on each invoke, chosen by the mode fixed at
 * construction: the host activity for modes 0 and 6, the fragment's arguments Bundle for modes 2
 * through 5, and the fragment itself for mode 1 or any other value. As a zero-argument Function0
 * it reads the fragment only when called, so the result reflects the fragment's state at that
 * moment. Callers must invoke it after the fragment is attached and its arguments are set.
 */
package app.navigation2;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import android.os.Bundle;

import app.flow.collect.TextBuilderUtils;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FragmentLazyValue extends Lambda implements Function0 {
    public final int mode;
    public final Fragment fragment;

    public FragmentLazyValue(Fragment fragment, int mode) {
        super(0);
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                // requireActivity throws IllegalStateException when the fragment has no host
                // activity, so this branch fails fast instead of returning null.
                FragmentActivity activity = this.fragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
                return activity;
            case 1:
                return this.fragment;
            case 2:
                Fragment fragment2 = this.fragment;
                Bundle arguments = fragment2.getArguments();
                // Missing arguments raise IllegalStateException with a message naming the
                // fragment, so a caller never receives a null Bundle.
                if (arguments != null) {
                    return arguments;
                }
                throw new IllegalStateException(TextBuilderUtils.concat("Fragment ", fragment2, " has null arguments"));
            case 3:
                Fragment fragment3 = this.fragment;
                Bundle arguments2 = fragment3.getArguments();
                if (arguments2 != null) {
                    return arguments2;
                }
                throw new IllegalStateException(TextBuilderUtils.concat("Fragment ", fragment3, " has null arguments"));
            case 4:
                Fragment fragment4 = this.fragment;
                Bundle arguments3 = fragment4.getArguments();
                if (arguments3 != null) {
                    return arguments3;
                }
                throw new IllegalStateException(TextBuilderUtils.concat("Fragment ", fragment4, " has null arguments"));
            case 5:
                Fragment fragment5 = this.fragment;
                Bundle arguments4 = fragment5.getArguments();
                if (arguments4 != null) {
                    return arguments4;
                }
                throw new IllegalStateException(TextBuilderUtils.concat("Fragment ", fragment5, " has null arguments"));
            case 6:
                FragmentActivity activity2 = this.fragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(activity2, "requireActivity(...)");
                return activity2;
            default:
                return this.fragment;
        }
    }
}
