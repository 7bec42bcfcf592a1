/*
 * Shows a bottom-sheet list of choices from navigation arguments and returns the whole list, with
 * each item's isSelected rewritten, under the caller's requestKey. The adapter holds the choices
 * as indices in selectedIndex: onViewBound fills them from the incoming flags, and
 * confirmSelection copies them back onto the items before posting. Only multi-select mode shows a
 * confirm button, and cancel closes without posting anything.
 */
package com.weldavik.app.dialog

import com.weldavik.app.R
import com.weldavik.app.adapter.PickerAdapter
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.dialog.base.BaseBottomSheetDialog
import com.jakewharton.rxbinding4.view.clicks
import com.weldavik.app.databinding.DialogPickerBinding
import com.weldavik.app.model.view.SelectionItem
import app.dialogs.BottomPickerArgs
import extensions.setup
import org.koin.core.component.KoinComponent
import results.AppDialog

class BottomPicker : BaseBottomSheetDialog<DialogPickerBinding>(), KoinComponent, PickerAdapter.AdapterCallback {

    private val viewModel by navArgs<BottomPickerArgs>()

    /**
     * Created on first use with this dialog as its callback, so the adapter's onItemClick comes
     * back here.
     */
    private val state by lazy { PickerAdapter(viewModel.allowMultipleSelection, this) }

    /** A single choice is the answer as soon as it is tapped. */
    override fun onItemClick() = confirmSelection()

    fun confirmSelection() {
        // Every item must be a SelectionItem or the cast throws. An index missing from
        // selectedIndex clears that item's flag.
        state.list.forEachIndexed { i, item ->
            ((item as SelectionItem)).apply { isSelected = state.selectedIndex.contains(i) }
        }

        AppDialog.setDialogResult(findNavController(), viewModel.requestKey, state.list)

        this.dismissAllowingStateLoss()
    }

    override fun onViewBound() {
        // Indices are gathered before replaceAll. For items A (selected), B, C (selected), the set
        // gets 0 and 2.
        binding.locationPickerListView.apply {

            (state.selectedIndex).apply {
                (viewModel.items)
                    .toList()
                    .withIndex()
                    .filter { (_, item) -> item.isSelected  }
                    .map { it.index }
                    .let { addAll(it) }
            }

            state.replaceAll(viewModel.items.toList())

            // divider drawable
            setup(state, dividerResource = R.drawable.divider)
        }

        if (viewModel.allowMultipleSelection) {
            binding.locationPickerConfirmButton
                .also { it.visibility = View.VISIBLE }
                .clicks()
                .subscribe {
                    confirmSelection()
                }
        } else {
            binding.locationPickerConfirmButton.also { it.visibility = View.GONE }
        }

        binding.cancelButton
            .clicks()
            .subscribe {
                this.dismissAllowingStateLoss()
            }
    }
}
