/*
 * Returns, on each invoke(), one object taken from the stored fragment or its host activity,
 * picked by kind. Kinds 0, 3, 4, 8, 9, 10, 18, 20, 23 and 27 give the fragment itself; kinds 5, 7,
 * 21, 24 and 25 give its arguments Bundle; kinds 14, 15 and 16 give the activity's ViewModelStore,
 * default creation extras and default ViewModelProvider.Factory. Every other kind, including
 * values above 28 or below 0, gives the activity. Nothing is cached, so each call reads the
 * fragment's current state.
 */
package app.home.announcement;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import util.SharedUtils;

/**
 * A Kotlin Lambda of arity 0; all of its behavior lives in invoke(), switched on the final kind
 * field.
 */
public final class FragmentContextProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    // Selects which object of the fragment this provider returns.
    public final int kind;
    /**
     * Fixed at construction, so one instance always reads from the same fragment.
     */
    public final Fragment fragment;

    /**
     * The argument order is fragment then kind, the reverse of CarSelectionReference's
     * constructor.
     */
    public FragmentContextProvider(Fragment fragment, int kind) {
        // Arity 0 matches Function0, whose invoke takes no arguments.
        super(0);
        this.kind = kind;
        this.fragment = fragment;
    }

    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Kinds 0, 3, 4, 8, 9, 10, 18, 20, 23 and 27 behave identically; each returns the
                // same stored fragment object, not a copy.
                return this.fragment;
            case 1:
                // requireActivity() throws IllegalStateException when the fragment is not attached
                // to an activity, so this kind works only while attached.
                FragmentActivity requireActivity = this.fragment.requireActivity();
                // Guards against the platform call returning null; the string names the checked
                // expression in the error.
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
                return requireActivity;
            case 2:
                // Kinds 2, 6, 11, 12, 13, 17, 19, 22, 26, 28 and the default repeat this activity
                // lookup under the same attachment rule.
                FragmentActivity requireActivity2 = this.fragment.requireActivity();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(requireActivity2, "requireActivity(...)");
                return requireActivity2;
            case 3:
                return this.fragment;
            case 4:
                return this.fragment;
            case 5:
                Fragment host = this.fragment;
                // A fragment created without arguments makes this kind throw IllegalStateException
                // instead of returning null; the message is built by SharedUtils.concat from the
                // fragment and two fixed parts.
                Bundle arguments = host.getArguments();
                if (arguments != null) {
                    return arguments;
                }
                throw new IllegalStateException(SharedUtils.concat("Fragment ", host, " has null arguments"));
            case 6:
                FragmentActivity requireActivity3 = this.fragment.requireActivity();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(requireActivity3, "requireActivity(...)");
                return requireActivity3;
            case 7:
                Fragment host2 = this.fragment;
                // Kinds 7, 21, 24 and 25 repeat the same rule: null arguments throw rather than
                // return.
                Bundle arguments2 = host2.getArguments();
                if (arguments2 != null) {
                    return arguments2;
                }
                throw new IllegalStateException(SharedUtils.concat("Fragment ", host2, " has null arguments"));
            case 8:
                return this.fragment;
            case 9:
                return this.fragment;
            case 10:
                return this.fragment;
            case 11:
                FragmentActivity requireActivity4 = this.fragment.requireActivity();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(requireActivity4, "requireActivity(...)");
                return requireActivity4;
            case 12:
                FragmentActivity requireActivity5 = this.fragment.requireActivity();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(requireActivity5, "requireActivity(...)");
                return requireActivity5;
            case 13:
                FragmentActivity requireActivity6 = this.fragment.requireActivity();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(requireActivity6, "requireActivity(...)");
                return requireActivity6;
            case 14:
                // The store comes from the activity, not the fragment, so any view model kept in
                // it belongs to the activity, outlives this fragment and is shared with other
                // fragments of that activity.
                ViewModelStore viewModelStore = this.fragment.requireActivity().getViewModelStore();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(viewModelStore, "requireActivity().viewModelStore");
                return viewModelStore;
            case 15:
                // The creation extras are read fresh from the activity on every call.
                Q0.c_2 defaultViewModelCreationExtras = this.fragment.requireActivity().getDefaultViewModelCreationExtras();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "requireActivity().defaultViewModelCreationExtras");
                return defaultViewModelCreationExtras;
            case 16:
                // The activity's default factory pairs with the activity store above when view
                // models are created at activity scope.
                ViewModelProvider.Factory defaultViewModelProviderFactory = this.fragment.requireActivity().getDefaultViewModelProviderFactory();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "requireActivity().defaultViewModelProviderFactory");
                return defaultViewModelProviderFactory;
            case 17:
                FragmentActivity requireActivity7 = this.fragment.requireActivity();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(requireActivity7, "requireActivity(...)");
                return requireActivity7;
            case 18:
                return this.fragment;
            case 19:
                FragmentActivity requireActivity8 = this.fragment.requireActivity();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(requireActivity8, "requireActivity(...)");
                return requireActivity8;
            case 20:
                return this.fragment;
            case 21:
                Fragment host3 = this.fragment;
                Bundle arguments3 = host3.getArguments();
                if (arguments3 != null) {
                    return arguments3;
                }
                throw new IllegalStateException(SharedUtils.concat("Fragment ", host3, " has null arguments"));
            case 22:
                FragmentActivity requireActivity9 = this.fragment.requireActivity();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(requireActivity9, "requireActivity(...)");
                return requireActivity9;
            case 23:
                return this.fragment;
            case 24:
                Fragment host4 = this.fragment;
                Bundle arguments4 = host4.getArguments();
                if (arguments4 != null) {
                    return arguments4;
                }
                throw new IllegalStateException(SharedUtils.concat("Fragment ", host4, " has null arguments"));
            case 25:
                Fragment host5 = this.fragment;
                Bundle arguments5 = host5.getArguments();
                if (arguments5 != null) {
                    return arguments5;
                }
                throw new IllegalStateException(SharedUtils.concat("Fragment ", host5, " has null arguments"));
            case 26:
                FragmentActivity requireActivity10 = this.fragment.requireActivity();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(requireActivity10, "requireActivity(...)");
                return requireActivity10;
            case 27:
                return this.fragment;
            case 28:
                FragmentActivity requireActivity11 = this.fragment.requireActivity();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(requireActivity11, "requireActivity(...)");
                return requireActivity11;
            // Reached for kind 29 and any value not listed, negative ones included.
            default:
                FragmentActivity requireActivity12 = this.fragment.requireActivity();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(requireActivity12, "requireActivity(...)");
                return requireActivity12;
        }
    }
}
