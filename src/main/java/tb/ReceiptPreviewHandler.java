/*
 * Kotlin function on ReceiptImagePreviewFragment chosen by kind. Any kind but 0 takes an image URL
 * from a SingleUseValue and loads it into the zoomable preview with FIT_CENTER scaling, handing a
 * kind 0 handler as the load callback; kind 0 ignores its Boolean and resumes the activity's
 * postponed enter transition.
 */
package tb;

import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

import app.lifecycle.observer.SingleUseValue;
import app.ui2.ViewHelper;

import com.jsibbold.zoomage.ZoomageView;
import com.weldavik.app.databinding.FragmentReceiptPreviewBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ReceiptPreviewHandler extends Lambda implements Function1
{
    public final int kind;
    public final ReceiptImagePreviewFragment fragment;

    public ReceiptPreviewHandler(final ReceiptImagePreviewFragment receiptImagePreviewFragment, final int kind) {
        super(1);
        this.kind = kind;
        this.fragment = receiptImagePreviewFragment;
    }
    
    @Override
    public final Object invoke(final Object o) {
        switch (this.kind) {
            case 0: {
                ((Boolean)o).booleanValue();
                this.fragment.requireActivity().startPostponedEnterTransition();
                return Unit.INSTANCE;
            }
            default: {
                final String url = (String)((SingleUseValue)o).take();
                // When take yields null, nothing is loaded and no kind 0 handler is created on
                // this path.
                if (url != null) {
                    final ReceiptImagePreviewFragment fragment = this.fragment;
                    final ViewBinding binding = fragment.binding;
                    // Throws NullPointerException when the fragment's binding is null.
                    Intrinsics.checkNotNull(binding);
                    final ZoomageView imageView = ((FragmentReceiptPreviewBinding)binding).imageView;
                    Intrinsics.checkNotNullExpressionValue(imageView, "imageView");
                    // resumes the postponed transition once the image has loaded
                    final Function1 onCompletion = new ReceiptPreviewHandler(fragment, 0);
                    ViewHelper.loadImage$default(imageView, url, null, ImageView.ScaleType.FIT_CENTER, onCompletion, 8);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
