/*
 * Supplies one fragment-derived value on demand, chosen by a fixed case index: a navigation back
 * stack entry, the host activity, the fragment itself or its non-null arguments Bundle. Each
 * instance captures one fragment and one index at construction. Nothing is cached, so every invoke
 * recomputes the value from the fragment's state at call time.
 */
package app.callbacks2;

import app.di.FragmentNavigationKt;

import app.flow.collect.TextBuilderUtils;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.weldavik.app.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// Lazy producers of fragment-bound values: back stack entries, the host activity, the fragment itself or its arguments.
public final class FragmentLazyAccessor extends Lambda implements Function0
{
    /**
     * Selects the branch in invoke; any index not listed in a case label falls through to the
     * activity branch.
     */
    public final int caseIndex;
    public final Fragment fragment;

    public FragmentLazyAccessor(Fragment fragment, int caseIndex)
    {
        // Arity 0 matches Function0, since invoke takes no argument.
        super(0);
        this.caseIndex = caseIndex;
        this.fragment = fragment;
    }

    @Override
    public Object invoke()
    {
        Object result;
        Fragment fragment = this.fragment;
        Bundle bundle;
        switch (this.caseIndex)
        {
            case 0:
                result = FragmentNavigationKt.findNavController(fragment).getBackStackEntry(R.id.addParkingCorporateUserActionFragment);
                break;
            // The default label shares this branch, so any unlisted index, negative or above 28,
            // also yields the activity; requireActivity throws IllegalStateException when the
            // fragment is not attached.
            case 1, 3, 5, 20, 22, 23, 26, 27, 28:
            default:
                FragmentActivity activity = fragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
                result = activity;
                break;
            case 2, 7, 8, 9, 21:
                result = fragment;
                break;
            case 4, 6:
                result = FragmentNavigationKt.findNavController(fragment).getBackStackEntry(R.id.addParkingAgreementPaymentFragment);
                break;
            // Arguments are required on these indices: a fragment created without them makes
            // invoke throw IllegalStateException instead of returning null.
            case 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 24, 25:
                Bundle arguments = fragment.getArguments();
                if (arguments != null)
                {
                    bundle = arguments;
                } else
                {
                    throw new IllegalStateException(TextBuilderUtils.buildMessage("Fragment ", fragment, " has null arguments"));
                }
                result = bundle;
                break;
        }
        return result;
    }

}
