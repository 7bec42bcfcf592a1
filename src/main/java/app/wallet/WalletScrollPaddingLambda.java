/*
 * Receives a footer height from a footer's setExpanded callback and, when the callback's index
 * matches the wallet's delete state, writes it as the bottom padding of the scroll view. Index 0
 * acts only outside the delete state and any other index only inside it, which lets
 * WalletFragmentLambda pair each callback with the footer that expands in that state.
 */
package app.wallet;

import android.view.View;

import com.weldavik.app.databinding.FragmentWalletBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// Applies the reported footer height as bottom padding of the scroll view
public final class WalletScrollPaddingLambda extends Lambda implements Function1 {
    public final int index;
    /**
     * The state captured when the callback was built; it is not re-read later, so a callback
     * created for one state keeps acting for that state only.
     */
    public final boolean deleteState;
    public final FragmentWalletBinding binding;

    public WalletScrollPaddingLambda(boolean deleteState, FragmentWalletBinding fragmentWalletBinding, int index) {
        super(1);
        this.index = index;
        this.deleteState = deleteState;
        this.binding = fragmentWalletBinding;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.index) {
            case 0:
                // The float is cut to an int by the cast, so a height of 56.7 gives 56 pixels of
                // padding, while left, top and right padding stay unchanged.
                float f = ((Number) obj).floatValue();
                if (!deleteState) {
                    FragmentWalletBinding binding = this.binding;
                    View scrollView = binding.scrollView;
                    Intrinsics.checkNotNullExpressionValue(scrollView, "scrollView");
                    scrollView.setPadding(scrollView.getPaddingLeft(), scrollView.getPaddingTop(), scrollView.getPaddingRight(), (int) f);
                }
                return Unit.INSTANCE;
            default:
                float f2 = ((Number) obj).floatValue();
                // This mirrors index 0 with the condition inverted.
                if (deleteState) {
                    FragmentWalletBinding binding2 = this.binding;
                    View scrollView2 = binding2.scrollView;
                    Intrinsics.checkNotNullExpressionValue(scrollView2, "scrollView");
                    scrollView2.setPadding(scrollView2.getPaddingLeft(), scrollView2.getPaddingTop(), scrollView2.getPaddingRight(), (int) f2);
                }
                return Unit.INSTANCE;
        }
    }
}
