/*
 * Single Kotlin lambda class shared by many lazy lookups, each tied to one Fragment; the index
 * fixed at construction picks what invoke returns. Most indexes, and any index not listed, yield
 * the host activity from requireActivity. Indexes 4, 7 and 10 yield the fragment's arguments
 * Bundle, index 22 yields the fragment itself, and indexes 24, 25 and 27 yield the back stack
 * entry of the logged-in navigation graph. Nothing is cached here, so each invoke repeats its
 * lookup against the fragment's current state.
 */
package app.parking2;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import app.flow.collect.TextBuilderUtils;
import app.util.FragmentNavigationKt;
import com.weldavik.app.R;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FragmentActivityLazy extends Lambda implements Function0 {
   // selects which value this shared lambda produces
   public final int index;

   /**
    * Calls super(0) because invoke takes no arguments. The index and fragment are both set before
    * any invoke can read them.
    */
   public FragmentActivityLazy(Fragment fragment, int i) {
      super(0);
      this.index = i;
      this.fragment = fragment;
   }

   @Override
   public final Object invoke() {
      switch (index) {
         case 0: {
            // requireActivity throws IllegalStateException when the fragment has no host activity,
            // so this lookup works only while the fragment is attached. The not-null check
            // afterwards only confirms the platform return value.
            FragmentActivity activity = fragment.requireActivity();
            Intrinsics.checkNotNullExpressionValue((Object) activity, "requireActivity(...)");
            return activity;
         }
         case 1: {
            FragmentActivity activity = fragment.requireActivity();
            Intrinsics.checkNotNullExpressionValue((Object) activity, "requireActivity(...)");
            return activity;
         }
         case 2: {
            FragmentActivity activity = fragment.requireActivity();
            Intrinsics.checkNotNullExpressionValue((Object) activity, "requireActivity(...)");
            return activity;
         }
         case 3: {
            FragmentActivity activity = fragment.requireActivity();
            Intrinsics.checkNotNullExpressionValue((Object) activity, "requireActivity(...)");
            return activity;
         }
         case 4: {
            // getArguments can return null when no Bundle was set. Instead of passing null on,
            // this throws IllegalStateException with a message naming the fragment, so callers of
            // this index always receive a Bundle.
            Bundle arguments = fragment.getArguments();
            if (arguments != null) {
               return arguments;
            }
            throw new IllegalStateException(TextBuilderUtils.build("Fragment ", fragment, " has null arguments"));
         }
         case 5: {
            FragmentActivity activity = fragment.requireActivity();
            Intrinsics.checkNotNullExpressionValue((Object) activity, "requireActivity(...)");
            return activity;
         }
         case 6: {
            FragmentActivity activity = fragment.requireActivity();
            Intrinsics.checkNotNullExpressionValue((Object) activity, "requireActivity(...)");
            return activity;
         }
         case 7: {
            // Same arguments lookup as index 4: a missing Bundle ends in an IllegalStateException,
            // not a null result.
            Bundle arguments = fragment.getArguments();
            if (arguments != null) {
               return arguments;
            }
            throw new IllegalStateException(TextBuilderUtils.build("Fragment ", fragment, " has null arguments"));
         }
         case 8: {
            FragmentActivity activity = fragment.requireActivity();
            Intrinsics.checkNotNullExpressionValue((Object) activity, "requireActivity(...)");
            return activity;
         }
         case 9: {
            FragmentActivity activity = fragment.requireActivity();
            Intrinsics.checkNotNullExpressionValue((Object) activity, "requireActivity(...)");
            return activity;
         }
         case 10: {
            // Same arguments lookup as indexes 4 and 7.
            Bundle arguments = fragment.getArguments();
            if (arguments != null) {
               return arguments;
            }
            throw new IllegalStateException(TextBuilderUtils.build("Fragment ", fragment, " has null arguments"));
         }
         case 11: {
            FragmentActivity activity = fragment.requireActivity();
            Intrinsics.checkNotNullExpressionValue((Object) activity, "requireActivity(...)");
            return activity;
         }
         case 12: {
            FragmentActivity activity = fragment.requireActivity();
            Intrinsics.checkNotNullExpressionValue((Object) activity, "requireActivity(...)");
            return activity;
         }
         case 13: {
            FragmentActivity activity = fragment.requireActivity();
            Intrinsics.checkNotNullExpressionValue((Object) activity, "requireActivity(...)");
            return activity;
         }
         case 14: {
            FragmentActivity activity = fragment.requireActivity();
            Intrinsics.checkNotNullExpressionValue((Object) activity, "requireActivity(...)");
            return activity;
         }
         case 15: {
            FragmentActivity activity = fragment.requireActivity();
            Intrinsics.checkNotNullExpressionValue((Object) activity, "requireActivity(...)");
            return activity;
         }
         case 16: {
            FragmentActivity activity = fragment.requireActivity();
            Intrinsics.checkNotNullExpressionValue((Object) activity, "requireActivity(...)");
            return activity;
         }
         case 17: {
            FragmentActivity activity = fragment.requireActivity();
            Intrinsics.checkNotNullExpressionValue((Object) activity, "requireActivity(...)");
            return activity;
         }
         case 18: {
            FragmentActivity activity = fragment.requireActivity();
            Intrinsics.checkNotNullExpressionValue((Object) activity, "requireActivity(...)");
            return activity;
         }
         case 19: {
            FragmentActivity activity = fragment.requireActivity();
            Intrinsics.checkNotNullExpressionValue((Object) activity, "requireActivity(...)");
            return activity;
         }
         case 20: {
            FragmentActivity activity = fragment.requireActivity();
            Intrinsics.checkNotNullExpressionValue((Object) activity, "requireActivity(...)");
            return activity;
         }
         case 21: {
            FragmentActivity activity = fragment.requireActivity();
            Intrinsics.checkNotNullExpressionValue((Object) activity, "requireActivity(...)");
            return activity;
         }
         case 22:
            // Returns the stored fragment itself; unlike the activity cases, this needs no
            // attached host.
            return fragment;
         case 23: {
            FragmentActivity activity = fragment.requireActivity();
            Intrinsics.checkNotNullExpressionValue((Object) activity, "requireActivity(...)");
            return activity;
         }
         case 24:
            // Finds the back stack entry for the logged-in navigation graph, so the lookup can
            // succeed only while that graph is on the fragment's navigation back stack.
            return FragmentNavigationKt.findNavController(fragment).getBackStackEntry((int) R.id.logged_in_nav_graph);
         case 25:
            // Same graph-scoped back stack entry as index 24.
            return FragmentNavigationKt.findNavController(fragment).getBackStackEntry((int) R.id.logged_in_nav_graph);
         case 26: {
            FragmentActivity activity = fragment.requireActivity();
            Intrinsics.checkNotNullExpressionValue((Object) activity, "requireActivity(...)");
            return activity;
         }
         case 27:
            // Same graph-scoped back stack entry as indexes 24 and 25.
            return FragmentNavigationKt.findNavController(fragment).getBackStackEntry((int) R.id.logged_in_nav_graph);
         case 28: {
            FragmentActivity activity = fragment.requireActivity();
            Intrinsics.checkNotNullExpressionValue((Object) activity, "requireActivity(...)");
            return activity;
         }
         // Every index not matched above, including negatives and values above 28, falls back to
         // the host activity instead of raising an error.
         default: {
            FragmentActivity activity = fragment.requireActivity();
            Intrinsics.checkNotNullExpressionValue((Object) activity, "requireActivity(...)");
            return activity;
         }
      }
   }

   /**
    * Kept for the lambda's lifetime and read on each invoke, so results reflect the fragment at
    * call time, not at construction.
    */
   public final Fragment fragment;

}
