/*
 * Reacts to LiveData changes on the scan fragment, with one of three behaviours chosen by the
 * construction-time type: 0 sets the status text from the detected receipt list, 1 accepts a newly
 * stitched bitmap into the fragment's pendingImages with slide animations, and any other value
 * shows or hides the progress bar and buttons from a loading flag. Type 1 publishes a copy of
 * pendingImages into the view model's statusState, and the loading branch reads that list back to
 * decide whether the five-image limit has been reached. All branches need the fragment's binding
 * to be non-null.
 */
package bralevo;

import actions.ViewRunnable;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.Observer;

import app.view.base.BaseFragment;

import kotlin.jvm.internal.Intrinsics;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.material.button.MaterialButton;
import com.google.firebase.messaging.x_2;
import com.weldavik.app.R;
import com.weldavik.app.databinding.FragmentBraleVoBinding;
import com.weldavik.app.view.receipt.scan.BraleVoFragment;

import app.lifecycle.observer.SingleUseValue;

import java.util.ArrayList;
import java.util.List;

import com.tormera.ui_utils.extension.ViewVisibilityKt;

import androidx.viewbinding.ViewBinding;

public final class BraleVoObserver implements Observer {
    public final BraleVoFragment fragment;
    public final int type;

    public BraleVoObserver(BraleVoFragment braleVoFragment, int i) {
        this.type = i;
        this.fragment = braleVoFragment;
    }

    @Override
    public final void onChanged(Object t) {
        FragmentBraleVoBinding requireBinding;
        String str;
        // Each case casts t to the type its LiveData carries: a List for 0, a SingleUseValue for
        // 1, a Boolean otherwise.
        switch (this.type) {
            case 0:
                List receiptList = (List) t;
                BaseFragment baseFragment = this.fragment;
                Intrinsics.checkNotNullParameter(baseFragment, "this$0");
                // Null and empty lists both show the none status, sizes 1 to 4 show the detected
                // status, and 5 or more clear the text, so a list of 5 leaves statusText empty.
                if (receiptList != null && receiptList.size() != 0) {
                    int size = receiptList.size();
                    baseFragment.getParentActivity().getCommonConfig().getClass();
                    if (size < 5) {
                        ViewBinding detectedBinding = baseFragment.binding;
                        Intrinsics.checkNotNull(detectedBinding);
                        requireBinding = (FragmentBraleVoBinding) detectedBinding;
                        str = baseFragment.formatString(R.string.receipt_status_detected);
                        requireBinding.statusText.setText(str);
                        return;
                    }
                    ViewBinding fullBinding = baseFragment.binding;
                    Intrinsics.checkNotNull(fullBinding);
                    ((FragmentBraleVoBinding) fullBinding).statusText.setText("");
                    return;
                }
                ViewBinding emptyBinding = baseFragment.binding;
                Intrinsics.checkNotNull(emptyBinding);
                requireBinding = (FragmentBraleVoBinding) emptyBinding;
                str = baseFragment.formatString(R.string.receipt_status_none);
                requireBinding.statusText.setText(str);
                return;
            case 1:
                SingleUseValue it = (SingleUseValue) t;
                BraleVoFragment scanFragment = this.fragment;
                Intrinsics.checkNotNullParameter(scanFragment, "this$0");
                // take() may yield null, and that case resets the previews instead of adding an
                // image.
                Bitmap bitmap = (Bitmap) it.take();
                if (bitmap == null) {
                    scanFragment.resetPreviews();
                    return;
                }
                ArrayList arrayList = scanFragment.pendingImages;
                int size2 = arrayList.size();
                scanFragment.getParentActivity().getCommonConfig().getClass();
                // A size of 4 means this bitmap becomes the fifth; only images before that get the
                // slide animations below, while the fifth is loaded directly with Glide.
                if (size2 != 4) {
                    ViewBinding previewBinding = scanFragment.binding;
                    Intrinsics.checkNotNull(previewBinding);
                    View previewView = ((FragmentBraleVoBinding) previewBinding).previewView;
                    // The preview starts one full height below its place and slides back to 0 over
                    // 1000 ms.
                    previewView.setTranslationY(previewView.getHeight());
                    previewView.animate().setDuration(1000L).translationY(0.0f).start();
                    ViewBinding imageBinding = scanFragment.binding;
                    Intrinsics.checkNotNull(imageBinding);
                    AppCompatImageView appCompatImageView = ((FragmentBraleVoBinding) imageBinding).imageView;
                    float height2 = appCompatImageView.getHeight();
                    appCompatImageView.setImageBitmap(bitmap);
                    // The image view gets the new bitmap and slides up by its own height over the
                    // same 1000 ms, with start and end actions attached.
                    appCompatImageView.animate().setDuration(1000L).translationY(-height2).withStartAction(new ViewRunnable(appCompatImageView, 7, bitmap)).withEndAction(new x_2(27, appCompatImageView)).start();
                    ViewBinding overlayBinding = scanFragment.binding;
                    Intrinsics.checkNotNull(overlayBinding);
                    AppCompatImageView appCompatImageView2 = ((FragmentBraleVoBinding) overlayBinding).overlayImage;
                    float height3 = appCompatImageView2.getHeight();
                    // The overlay moves up one height from rest, or two heights from any other
                    // offset; with height 300, rest goes to -300 and any other offset to -600,
                    // after which ImageRevealAction loads the bitmap and sets the overlay back to
                    // -300.
                    appCompatImageView2.animate().setDuration(1000L).translationY(appCompatImageView2.getTranslationY() == 0.0f ? -height3 : (-height3) - height3).withEndAction(new ImageRevealAction(appCompatImageView2, bitmap, height3, scanFragment)).start();
                    // The bitmap is added after the animations are started, and statusState gets a
                    // new ArrayList so later additions to pendingImages don't change a list
                    // observers already hold.
                    arrayList.add(bitmap);
                    scanFragment.getViewModel().statusState.setValue(new ArrayList(arrayList));
                    return;
                }
                arrayList.add(bitmap);
                scanFragment.getViewModel().statusState.setValue(new ArrayList(arrayList));
                RequestBuilder requestBuilder = Glide.getRetriever(scanFragment.getContext()).get(scanFragment).load(bitmap);
                ViewBinding lastBinding = scanFragment.binding;
                Intrinsics.checkNotNull(lastBinding);
                requestBuilder.into(((FragmentBraleVoBinding) lastBinding).imageView);
                // The fifth image has no ImageRevealAction to clear errorState, so it is cleared
                // here instead.
                scanFragment.getViewModel().errorState.setValue(Boolean.FALSE);
                return;
            default:
                Boolean bool = (Boolean) t;
                BraleVoFragment receiptFragment = this.fragment;
                Intrinsics.checkNotNullParameter(receiptFragment, "this$0");
                List list = (List) receiptFragment.getViewModel().statusState.getValue();
                // A null statusState counts as zero images.
                int size3 = list != null ? list.size() : 0;
                receiptFragment.getParentActivity().getCommonConfig().getClass();
                // The test is == 5, so only exactly five images counts as the limit.
                boolean limitReached = size3 == 5;
                ViewBinding progressBinding = receiptFragment.binding;
                Intrinsics.checkNotNull(progressBinding);
                FragmentBraleVoBinding requireBinding3 = (FragmentBraleVoBinding) progressBinding;
                // A null loading flag fails here, before any view has been changed.
                Intrinsics.checkNotNull(bool);
                ProgressBar progressBar = requireBinding3.progressBar;
                // The progress bar shows only while loading and below the limit.
                if (bool.booleanValue() && !limitReached) {
                    ViewVisibilityKt.visible(progressBar);
                } else {
                    ViewVisibilityKt.gone(progressBar);
                }
                ViewBinding cameraBinding = receiptFragment.binding;
                Intrinsics.checkNotNull(cameraBinding);
                FragmentBraleVoBinding requireBinding4 = (FragmentBraleVoBinding) cameraBinding;
                ImageButton imageButton = requireBinding4.cameraButton;
                // invisible, unlike gone, keeps the camera button's layout space while it is
                // hidden during loading or at the limit.
                if (!bool.booleanValue() && !limitReached) {
                    ViewVisibilityKt.visible(imageButton);
                } else {
                    ViewVisibilityKt.invisible(imageButton);
                }
                ViewBinding captureBinding = receiptFragment.binding;
                Intrinsics.checkNotNull(captureBinding);
                FragmentBraleVoBinding requireBinding5 = (FragmentBraleVoBinding) captureBinding;
                MaterialButton captureButton = requireBinding5.captureButton;
                // The capture and action buttons ignore the limit and depend only on the loading
                // flag.
                if (!bool.booleanValue()) {
                    ViewVisibilityKt.visible(captureButton);
                } else {
                    ViewVisibilityKt.gone(captureButton);
                }
                ViewBinding actionBinding = receiptFragment.binding;
                Intrinsics.checkNotNull(actionBinding);
                FragmentBraleVoBinding requireBinding6 = (FragmentBraleVoBinding) actionBinding;
                MaterialButton materialButton = requireBinding6.actionButton;
                if (!bool.booleanValue()) {
                    ViewVisibilityKt.visible(materialButton);
                    return;
                } else {
                    ViewVisibilityKt.gone(materialButton);
                    return;
                }
        }
    }
}
