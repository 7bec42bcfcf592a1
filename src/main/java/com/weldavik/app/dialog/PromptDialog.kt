/*
 * Shows a general prompt built from plain string, int and boolean fragment arguments: message
 * text, an optional title, optional negative and positive buttons and an optional drawable icon.
 * Each argument is read lazily on first use, and requireArguments throws if the dialog has no
 * bundle. The positive button posts a null result under the requestKey argument and closes. The
 * negative button only closes, so a caller learns of a positive answer only by receiving that
 * result.
 */
package com.weldavik.app.dialog

import android.view.View
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import app.dialog.base.BaseDialog
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.jakewharton.rxbinding4.view.clicks
import com.weldavik.app.databinding.DialogPromptBinding
import results.AppDialog

class PromptDialog : BaseDialog<DialogPromptBinding>() {

    private val header by lazy { requireArguments().getString("requestKey").orEmpty() }
    private val body by lazy { requireArguments().getString("message").orEmpty() }
    private val subtitle by lazy { requireArguments().getString("title").orEmpty() }
    private val helperText by lazy { requireArguments().getString("negativeButton").orEmpty() }
    private val buttonText by lazy { requireArguments().getString("positiveButton").orEmpty() }
    /**
     * A missing badge gives -1, which hides the icon view below.
     */
    private val iconRes by lazy { requireArguments().getInt("badge", -1) }
    /**
     * When the key is missing, the dialog is cancelable.
     */
    private val cancelable by lazy { requireArguments().getBoolean("isCancelable", true) }

    override val isDialogCancelable: Boolean
        get() {
            return cancelable.run { this }
        }

    override fun onViewReady() {
        binding.subtitleView.text = body

        if (subtitle.isNotEmpty()) {
            binding.titleView
                .also { it.visibility = View.VISIBLE }
                .apply { text = subtitle }
        } else {
            binding.titleView
                .also { it.visibility = View.GONE }
        }

        binding.negativeButton.text = helperText
        // Shown only with its word, as the positive button below.
        binding.negativeButton.visibility = if (helperText.isNotEmpty()) View.VISIBLE else View.GONE
        binding.negativeButton.clicks()
            .subscribe {
                this.dismiss()
            }

        binding.iconView.apply {
            if (iconRes != -1) {
                // The resource is turned into a Drawable first and then loaded with disk caching
                // off.
                Glide.with(requireContext())
                    .load(ContextCompat.getDrawable(requireContext(), iconRes))
                    .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE))
                    .into(this)
                visibility = View.VISIBLE
            } else {
                visibility = View.GONE
            }
        }

        if (buttonText.isNotEmpty()) {
            binding.positiveButton
                .also { it.visibility = View.VISIBLE }
                .apply { text = buttonText }
                .clicks()
                .subscribe {
                    // With an empty requestKey the click neither posts a result nor closes the
                    // dialog.
                    if (header.isNotEmpty()) {
                        AppDialog.setDialogResult(findNavController(), header, null)
                        this.dismiss()
                    }
                }
        } else {
            binding.positiveButton
                .also { it.visibility = View.GONE }
        }
    }
}
