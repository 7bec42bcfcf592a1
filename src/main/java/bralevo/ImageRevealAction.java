/*
 * Runs as the end action of the overlay slide in BraleVoObserver: it loads the bitmap into the
 * overlay with Glide, sets its translation to minus the stored offset, and clears the view model's
 * errorState.
 */
package bralevo;

import android.graphics.Bitmap;

import androidx.appcompat.widget.AppCompatImageView;

import kotlin.jvm.internal.Intrinsics;

import com.weldavik.app.view.receipt.scan.BraleVoFragment;

public final class ImageRevealAction implements Runnable {
    public final AppCompatImageView view;
    public final Bitmap bitmap;
    public final float translationOffset;
    public final BraleVoFragment fragment;

    public ImageRevealAction(AppCompatImageView appCompatImageView, Bitmap bitmap, float f, BraleVoFragment braleVoFragment) {
        this.view = appCompatImageView;
        this.bitmap = bitmap;
        this.translationOffset = f;
        this.fragment = braleVoFragment;
    }

    @Override
    public final void run() {
        AppCompatImageView imageView = this.view;
        Intrinsics.checkNotNullParameter(imageView, "$this_apply");
        BraleVoFragment scanFragment = this.fragment;
        Intrinsics.checkNotNullParameter(scanFragment, "this$0");
        com.bumptech.glide.Glide.with(imageView).load(this.bitmap).into(imageView);
        // translationOffset is the overlay's height, so this returns it to one height above rest
        // whatever offset the animation reached.
        imageView.setTranslationY(-this.translationOffset);
        scanFragment.getViewModel().errorState.setValue(Boolean.FALSE);
    }
}
