/*
 * Turns three kinds of UI-stream events into actions on the scan fragment, chosen by the type
 * given at construction: 0 reacts to a camera-permission result, 1 takes a captured bitmap, splits
 * and stitches it to the preview's size and publishes it, and any other value navigates to the
 * preview screen. The fragment's binding must be non-null when type 1 or the navigation branch
 * runs, since both read previewView's dimensions through it.
 */
package bralevo;

import android.graphics.Bitmap;

import androidx.lifecycle.MutableLiveData;

import app.core.CameraBindTask;
import app.core.CameraPreview;

import kotlin.jvm.internal.Intrinsics;

import com.weldavik.app.databinding.FragmentBraleVoBinding;
import com.weldavik.app.view.base.BaseActivity;
import com.weldavik.app.view.receipt.scan.BraleVoActivity;
import com.weldavik.app.view.receipt.scan.BraleVoFragment;

import rx.ClickConsumer;

import app.lifecycle.observer.SingleUseValue;

import java.util.List;

import kotlin.Unit;

import app.navigation.ScanToPreviewAction;

import app.ui3.ImageStitchViewModel;

import util.SegmentUtils;

import androidx.viewbinding.ViewBinding;

public final class BraleVoConsumer implements ClickConsumer {
    public final BraleVoFragment fragment;
    public final int type;

    public BraleVoConsumer(BraleVoFragment braleVoFragment, int i) {
        this.type = i;
        this.fragment = braleVoFragment;
    }

    @Override
    public final void accept(Object it) {
        // The cast of it depends on type: Boolean for 0, Bitmap for 1, Unit otherwise, so a
        // mismatched pairing of type and stream fails with ClassCastException.
        switch (this.type) {
            case 0:
                Boolean permissionGranted = (Boolean) it;
                BraleVoFragment permissionFragment = this.fragment;
                if (permissionGranted.booleanValue()) {
                    CameraPreview cameraPreview = (CameraPreview) permissionFragment.viewModelLazy.getValue();
                    cameraPreview.getClass();
                    CameraBindTask runnable = new CameraBindTask(cameraPreview, 0);
                    // Posting to previewView queues the bind task on the view's message queue, so
                    // it runs on the main thread after pending layout work rather than inside this
                    // callback.
                    cameraPreview.previewView.post(runnable);
                    return;
                }
                permissionFragment.handlePermissionDenied();
                return;
            case 1:
                Bitmap bitmap = (Bitmap) it;
                Intrinsics.checkNotNullParameter(bitmap, "it");
                BraleVoFragment braleVoFragment = this.fragment;
                MutableLiveData mutableLiveData = braleVoFragment.getViewModel().resultBitmap;
                ImageStitchViewModel viewModel = braleVoFragment.getViewModel();
                // The bitmap is split into segments and stitched back together using the preview's
                // current width and height; a preview that has not been laid out yet reports 0 for
                // both.
                List bitmapList = SegmentUtils.split(bitmap);
                ViewBinding widthBinding = braleVoFragment.binding;
                Intrinsics.checkNotNull(widthBinding);
                int width = ((FragmentBraleVoBinding) widthBinding).previewView.getWidth();
                ViewBinding heightBinding = braleVoFragment.binding;
                Intrinsics.checkNotNull(heightBinding);
                Bitmap bitmap2 = viewModel.stitchBitmaps(bitmapList, width, ((FragmentBraleVoBinding) heightBinding).previewView.getHeight());
                // postValue, unlike setValue, may be called off the main thread; the bitmap is
                // wrapped in SingleUseValue, which BraleVoObserver unwraps with take().
                mutableLiveData.postValue(new SingleUseValue(bitmap2));
                return;
            default:
                Unit it2 = (Unit) it;
                Intrinsics.checkNotNullParameter(it2, "it");
                BraleVoFragment callbackFragment = this.fragment;
                BraleVoCallback callback = callbackFragment.callback;
                if (callback != null) {
                    ViewBinding widthBinding2 = callbackFragment.binding;
                    Intrinsics.checkNotNull(widthBinding2);
                    float width2 = ((FragmentBraleVoBinding) widthBinding2).previewView.getWidth();
                    ViewBinding heightBinding2 = callbackFragment.binding;
                    Intrinsics.checkNotNull(heightBinding2);
                    float height2 = ((FragmentBraleVoBinding) heightBinding2).previewView.getHeight();
                    // The argument order is height first, then width, both as floats read from
                    // previewView.
                    BaseActivity.navigateWithDirections((BraleVoActivity) callback, new ScanToPreviewAction(height2, width2));
                    return;
                }
                // An unset callback is reported as an uninitialized fragmentCallback property; the
                // throw null after it is never reached because that call always throws.
                Intrinsics.throwUninitializedPropertyAccessException("fragmentCallback");
                throw null;
        }
    }
}
