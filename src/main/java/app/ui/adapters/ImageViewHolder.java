/*
 * Holder whose item view is the ImageView itself, kept in image so binding loads directly into it.
 */
package app.ui.adapters;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public final class ImageViewHolder extends RecyclerView.ViewHolder {
    public final ImageView image;

    public ImageViewHolder(ImageView imageView) {
        super(imageView);
        this.image = imageView;
    }
}
