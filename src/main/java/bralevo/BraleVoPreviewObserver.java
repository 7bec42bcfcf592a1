/*
 * Observes LiveData for the preview fragment, with the mode fixed at construction. Mode 0 receives
 * a list and stitches it at the target size taken from the fragment's navigation arguments, then
 * posts the bitmap to stitchState. Any other mode receives a bitmap and shows it in the zoomable
 * preview view. A null list is ignored. A null bitmap is passed to the view as it is.
 */
package bralevo;

import android.graphics.Bitmap;

import androidx.lifecycle.Observer;

import binding.LayoutBinding;

import checks.NullChecks;

import com.jsibbold.zoomage.ZoomageView;
import com.weldavik.app.databinding.FragmentBraleVoPreviewBinding;
import com.weldavik.app.view.receipt.scan.BraleVoPreviewFragment;

import app.view.base.BaseFragment;

import java.util.List;

import lazy.LazyValue;

import app.ui3.ImageStitchViewModel;

public final class BraleVoPreviewObserver implements Observer {
    public final int mode;
    public final BraleVoPreviewFragment fragment;

    public BraleVoPreviewObserver(BraleVoPreviewFragment braleVoPreviewFragment, int i) {
        this.mode = i;
        this.fragment = braleVoPreviewFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.mode) {
            case 0:
                List list = (List) obj;
                BraleVoPreviewFragment braleVoPreviewFragment = this.fragment;
                NullChecks.checkParameterNotNull(braleVoPreviewFragment, "this$0");
                ImageStitchViewModel sharedViewModel = braleVoPreviewFragment.getSharedViewModel();
                if (list != null) {
                    LazyValue argsLazy = braleVoPreviewFragment.argsLazy;
                    // The float arguments are truncated toward zero; for example, 1079.9 becomes
                    // 1079.
                    int targetWidth = (int) ((BraleVoPreviewFragmentArgs) argsLazy.getValue()).targetWidth;
                    int targetHeight = (int) ((BraleVoPreviewFragmentArgs) argsLazy.getValue()).targetHeight;
                    sharedViewModel.getClass();
                    // The stitch runs synchronously on the calling thread. Only the result is
                    // handed over with postValue, so this line does not have to run on the main
                    // thread.
                    sharedViewModel.stitchState.postValue(sharedViewModel.stitchImages(list, targetWidth, targetHeight));
                    return;
                }
                return;
            default:
                Bitmap bitmap = (Bitmap) obj;
                BaseFragment baseFragment = this.fragment;
                NullChecks.checkParameterNotNull(baseFragment, "this$0");
                LayoutBinding binding = baseFragment.binding;
                // Throws if the fragment's binding is null when the change is delivered.
                NullChecks.checkNotNull(binding);
                ZoomageView zoomageView = ((FragmentBraleVoPreviewBinding) binding).previewView;
                NullChecks.checkExpressionNotNull(zoomageView, "previewView");
                zoomageView.setImageBitmap(bitmap);
                return;
        }
    }
}
