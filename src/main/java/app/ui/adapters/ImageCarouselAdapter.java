/*
 * Adapter that shows one full-size ImageView per URL string in images. Each image is loaded
 * through ViewHelper.loadImage with the configured scale type and a LoadCallback that carries the
 * position and this adapter. The constructor fills in defaults for the arguments whose mask bit is
 * set.
 */
package app.ui.adapters;

import android.view.ViewGroup;
import android.widget.ImageView;
import app.ui2.ViewHelper;
import androidx.recyclerview.widget.RecyclerView;
import imageloading.LoadCallback;
import Mb.StoreDetailLazyProvider;

import java.util.List;

public final class ImageCarouselAdapter extends RecyclerView.Adapter {
    /**
     * Holds URL strings. getItemCount and binding read this list directly.
     */
    public List images;
    /**
     * Default is NoOpCallback.INSTANCE when mask bit 4 is set.
     */
    public kotlin.jvm.functions.Function0 onFirstImageLoaded;
    public final ImageView.ScaleType scaleType;

    // Each set bit of mask replaces the matching argument with its default.
    public ImageCarouselAdapter(List list, ImageView.ScaleType scaleType, StoreDetailLazyProvider provider, int mask) {
        // Provider is held as a plain Function0 so it can be swapped for the default.
        kotlin.jvm.functions.Function0 callback = provider;
        // Example: mask 6 keeps the given list, uses CENTER_CROP and uses NoOpCallback.
        if ((mask & 1) != 0) {
            list = Pe.w_2.a;
        }
        if ((mask & 2) != 0) {
            scaleType = ImageView.ScaleType.CENTER_CROP;
        }
        if ((mask & 4) != 0) {
            callback = NoOpCallback.INSTANCE;
        }
        // The null checks run after the defaults are applied, so a null argument whose bit is
        // clear throws.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "images");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scaleType, "scaleType");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(callback, "onFirstImageLoaded");
        this.images = list;
        this.scaleType = scaleType;
        this.onFirstImageLoaded = callback;
    }

    @Override
    public final int getItemCount() {
        return this.images.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ImageViewHolder holder = (ImageViewHolder) viewHolder;
        // The cast means a non-String element throws ClassCastException at bind time.
        String url = (String) this.images.get(position);
        LoadCallback callback = new LoadCallback(position, this, 1);
        ViewHelper.loadImage(holder.image, url, null, this.scaleType, callback, 2);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewGroup, "parent");
        ImageView imageView = new ImageView(viewGroup.getContext());
        // -1 for both width and height fills the parent.
        imageView.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        // The scale type is set here once and passed to loadImage again on each bind.
        imageView.setScaleType(this.scaleType);
        return new ImageViewHolder(imageView);
    }
}
