package com.weldavik.app.dialog

import app.ui.adapters.SelectionPickerAdapter
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.dialog.base.BaseBottomSheetDialog
import com.jakewharton.rxbinding4.view.clicks
import com.weldavik.app.databinding.DialogPickerBinding
import com.weldavik.app.model.view.SelectionItem
import app.dialogs.BottomPickerArgs
import app.rewards.redemption.DialogLayoutListener
import org.koin.core.component.KoinComponent
import results.AppDialog
import app.adapter.BaseBindingAdapter

class BottomPicker : BaseBottomSheetDialog<DialogPickerBinding>(), KoinComponent {

    private val viewModel by navArgs<BottomPickerArgs>()

    private val state by lazy { SelectionPickerAdapter(viewModel.allowMultipleSelection) }

    /**
     * Writes the selection state back onto each item before posting, so the caller receives every
     * item with isSelected set.
     */
    fun confirmSelection() {
        state.items.forEachIndexed { i, item ->
            ((item as SelectionItem)).apply { isSelected = state.selectedPositions.contains(i) }
        }

        // The result is posted under the caller's requestKey on the nav controller.
        AppDialog.setDialogResult(findNavController(), viewModel.requestKey, state.items)

        this.dismissAllowingStateLoss()
    }

    override fun onViewBound() {
        // Selected positions are seeded from the incoming items' isSelected flags before the items
        // are assigned.
        binding.recyclerView.apply {

            (state.selectedPositions).apply {
                (viewModel.items)
                    .toList()
                    .withIndex()
                    .filter { (_, item) -> item.isSelected  }
                    .map { it.index }
                    .let { addAll(it) }
            }

            state.items = viewModel.items.toList()

            // divider drawable
            BaseBindingAdapter.setup(this, state, dividerRes = 2131230929)
        }

        binding.rootLayout.viewTreeObserver.addOnGlobalLayoutListener(DialogLayoutListener(binding.rootLayout, this))

        // Only multiple selection gets a confirm button that posts a result.
        if (viewModel.allowMultipleSelection) {
            binding.confirmButton
                .also { it.visibility = View.VISIBLE }
                .clicks()
                .subscribe {
                    confirmSelection()
                }
        } else {
            binding.confirmButton.also { it.visibility = View.GONE }
        }

        // Dismisses without posting any result.
        binding.leftActionButton
            .clicks()
            .subscribe {
                this.dismissAllowingStateLoss()
            }
    }
}
