/*
 * Pages a list of image URLs, one full-size ImageView per item, each loaded by URL with the
 * adapter's scale type. A one-time hook runs when the load callback for the first position fires.
 */
package com.weldavik.app.adapter

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.weldavik.app.extension.imageByUrl

class ImageAdapter(
    private var images: List<String> = listOf(),
    private val scaleType: ImageView.ScaleType = ImageView.ScaleType.CENTER_CROP,
    onFirstImageLoaded: () -> Unit = {}
) : RecyclerView.Adapter<ImageAdapter.ViewHolder>() {

    // Cleared once the first image has loaded so it is only called once
    private var _onFirstImageLoaded: (() -> Unit)? = onFirstImageLoaded

    override fun getItemCount() = images.size

    // Swaps the list and redraws every row; the first-image hook is not re-armed, so it stays
    // spent if it already ran.
    fun replaceAll(images: List<String>) {
        this.images = images
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val imageView = holder.imageView
        imageView.imageByUrl(images[position], scaleType = scaleType) {
            // Only position 0 triggers the hook, even if another row finishes loading first.
            if (position == 0) {
                _onFirstImageLoaded?.invoke()
                _onFirstImageLoaded = null
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val imageView = ImageView(parent.context)
        val layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        imageView.layoutParams = layoutParams
        // The same scale type is also passed to each load in onBindViewHolder.
        imageView.scaleType = scaleType
        return ViewHolder(imageView)
    }

    inner class ViewHolder(val imageView: ImageView) : RecyclerView.ViewHolder(imageView)
}
