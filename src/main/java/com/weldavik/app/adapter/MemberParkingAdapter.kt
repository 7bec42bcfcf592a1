/*
 * Renders member parking items as three row kinds: info rows with a headline, body and a grid of
 * remote images, action rows with an icon, an optional trailing drawable and a number, and button
 * rows. getItemViewType maps each item subclass to a type constant, getViewBinding inflates the
 * binding for that constant, and bind checks which binding the holder has and casts the item to
 * the subclass that binding expects. Image widths in info rows come from contentWidth, a companion
 * value shared by every instance and set from the first flexbox width measured after layout.
 */
package com.weldavik.app.adapter

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.viewbinding.ViewBinding
import com.tormera.ui_utils.adapter.BaseListAdapter
import com.tormera.ui_utils.extension.color
import com.tormera.ui_utils.extension.dimen
import com.tormera.ui_utils.extension.drawable
import com.tormera.ui_utils.extension.gone
import com.tormera.ui_utils.extension.setImage
import com.tormera.ui_utils.extension.rightDrawable
import com.tormera.ui_utils.extension.toPx
import com.tormera.ui_utils.extension.visible
import com.google.android.flexbox.FlexboxLayout
import com.weldavik.app.R
import com.weldavik.app.databinding.ItemMemberParkingActionBinding
import com.weldavik.app.databinding.ItemMemberParkingButtonBinding
import com.weldavik.app.databinding.ItemMemberParkingInfoBinding
import com.weldavik.app.extension.imageByUrl
import com.weldavik.app.model.view.MemberParkingItem
import com.weldavik.app.widget.base.observable.clicks

class MemberParkingAdapter : BaseListAdapter<MemberParkingItem>(ArrayList()) {

    companion object {
        private const val TYPE_INFO = 1
        private const val TYPE_ACTION = 2
        private const val TYPE_BUTTON = 3

        // Width of the image layout, measured on first layout and reused for every row
        var contentWidth = 0
    }

    /**
     * Any item that is not one of the three known subclasses falls back to TYPE_INFO.
     */
    override fun getItemViewType(position: Int): Int {
        return when(getItem(position)) {
            is MemberParkingItem.InfoItem -> TYPE_INFO
            is MemberParkingItem.ActionItem -> TYPE_ACTION
            is MemberParkingItem.ButtonItem -> TYPE_BUTTON
            else -> TYPE_INFO
        }
    }

    override fun getViewBinding(
        layoutInflater: LayoutInflater,
        viewType: Int,
        parent: ViewGroup
    ): ViewBinding {
        return when(viewType) {
            TYPE_INFO -> ItemMemberParkingInfoBinding.inflate(layoutInflater, parent, false)
            TYPE_ACTION -> ItemMemberParkingActionBinding.inflate(layoutInflater, parent, false)
            TYPE_BUTTON -> ItemMemberParkingButtonBinding.inflate(layoutInflater, parent, false)
            else -> ItemMemberParkingInfoBinding.inflate(layoutInflater, parent, false)
        }
    }

    /**
     * Each item cast below relies on getItemViewType and getViewBinding pairing every item
     * subclass with its own binding; a mismatched pair would throw ClassCastException.
     */
    override fun bind(holder: ViewHolder, item: MemberParkingItem, position: Int) {
        holder.apply {
            val context = itemView.context
            when(val binding = this.binding) {
                is ItemMemberParkingInfoBinding -> {
                    item as MemberParkingItem.InfoItem
                    binding.imageView.setImage(context.drawable(item.icon))
                    // A recycled row may have hidden textView1 for an earlier item, so an empty
                    // headline hides it and a non-empty one makes it visible again.
                    if (item.headline.isNotEmpty()) {
                        binding.textView1.visible()
                        binding.textView1.text = item.headline
                    } else {
                        binding.textView1.gone()
                    }
                    binding.textView2.text = item.body
                    val imageLayout = binding.flexboxLayout
                    // Images are added only after the flexbox has been laid out, because its width
                    // is zero before that. The listener removes itself on its first call, so it
                    // runs once per bind.
                    imageLayout.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener{
                        override fun onGlobalLayout() {
                            imageLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)
                            val layout = imageLayout as FlexboxLayout
                            // Clears any images left from an earlier bind of this recycled row
                            // before the current item's images are added.
                            layout.removeAllViews()
                            // Only the first measured width is kept, and later rows reuse it even
                            // if their own flexbox measures differently.
                            if (contentWidth == 0) {
                                contentWidth = layout.width
                            }
                            item.images.forEach {
                                val imageView = ImageView(context)
                                imageView.apply {
                                    adjustViewBounds = true
                                    // Each image is contentWidth / 3.1 wide, so three fit across
                                    // the measured width: for 930 px that is 300 px each, 900 px
                                    // in total. With adjustViewBounds, the height follows the
                                    // image's aspect ratio.
                                    layoutParams = RelativeLayout.LayoutParams((contentWidth/3.1).toInt(), RelativeLayout.LayoutParams.WRAP_CONTENT)

                                    imageByUrl(it, null, ImageView.ScaleType.FIT_CENTER)

                                    val marginTop = context.dimen(R.dimen.margin_text).toPx().toInt()
                                    // RelativeLayout.LayoutParams extends MarginLayoutParams, so
                                    // the cast succeeds. Only the top margin changes, and the
                                    // start, end and bottom margins keep their current values.
                                    layoutParams = (layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                                        setMargins(marginStart, marginTop, marginEnd, bottomMargin)
                                    }
                                }
                                layout.addView(imageView)
                            }
                        }
                    })
                }

                is ItemMemberParkingActionBinding -> {
                    item as MemberParkingItem.ActionItem
                    binding.imageView.setImage(context.drawable(item.icon))
                    binding.imageView.imageTintList = ColorStateList.valueOf(context.color(R.color.colorPrimary))
                    binding.textView1.text = item.headline
                    // trailing is parsed as a drawable resource id. When it is null, the right
                    // drawable is cleared so a recycled row does not keep an earlier row's icon.
                    item.trailing?.let {
                        binding.textView1.rightDrawable = context.drawable(it.toInt())
                    } ?: run { binding.textView1.rightDrawable = null }

                    // A null number shows empty text instead of the string "null".
                    binding.textView2.text = item.number?.toString() ?: ""

                    // The click stream on the whole row runs the item's action on each tap.
                    binding.root
                        .clicks()
                        .subscribe {
                            item.action()
                        }
                }

                is ItemMemberParkingButtonBinding -> {
                    item as MemberParkingItem.ButtonItem
                    binding.button.setText(item.headline)
                    // Taps on the button, not the whole row, run the item's action.
                    binding.button
                        .clicks()
                        .subscribe {
                            item.action()
                        }
                }
            }
        }
    }
}
