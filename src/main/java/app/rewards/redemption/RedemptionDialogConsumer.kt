/*
 * Handles click events from the unique-code dialog, with the kind number choosing the action. Kind
 * 0 moves to the next code, unless the view model says moving is blocked. Any other kind marks the
 * current code as unused, stores the updated reward, re-emits the current index so observers
 * rebind, and launches a code reload in the view model scope. Both kinds read and write the
 * dialog's shared viewModel LiveData.
 */
package app.rewards.redemption

import androidx.lifecycle.viewModelScope
import com.weldavik.app.model.rewards.Reward
import com.weldavik.app.view.rewards.redemption.view.RedemptionUniqueCodeDialog
import app.livedata.refresh
import app.rewards.viewmodel.ReloadCodesAction
import kotlin.math.min
import kotlinx.coroutines.launch

class RedemptionDialogConsumer(val dialog: RedemptionUniqueCodeDialog, val kind: Int)
    : io.reactivex.rxjava3.functions.Consumer<Any> {

    override fun accept(t: Any) {
        when (kind) {
            0 -> {
                dialog.viewModel.let {
                    if (it.canMoveNext.value == false) {
                        // Posting Unit tells observers that the user tried to move past the
                        // allowed code.
                        it.moveNextBlocked.value = Unit
                    } else {
                        // The old index is saved first so observers can compare old and new
                        // positions, for example to choose a slide direction.
                        it.previousIndex.value = it.currentIndex.value
                        // The index is clamped to the last code. With 3 codes and current index 2,
                        // min(2, 3) keeps it at 2; from index 0 it becomes 1. A null index becomes
                        // 0, and a missing code list clamps to 0.
                        it.currentIndex.value = min(
                            (it.reward.value as Reward?)?.uniqueRedemptionCode?.codes?.size?.minus(1) ?: 0,
                            (it.currentIndex.value as Int?)?.plus(1) ?: 0
                        )
                    }
                }
            }
            else -> {
                dialog.viewModel.let {
                    (it.currentIndex.value as Int?)?.let { currentIdx ->
                        val currentCodes = (it.reward.value as Reward?)?.uniqueRedemptionCode?.codes
                        // Only the code at the current index is changed, to used = false; all
                        // others pass through unchanged. A null list becomes an empty list below.
                        val updatedCodes = currentCodes?.mapIndexed { index, code ->
                            if (index == currentIdx) code.withUsed(false) else code
                        }
                        it.reward.value = (it.reward.value as Reward?)?.copy(
                            uniqueRedemptionCode = (it.reward.value as Reward?)?.uniqueRedemptionCode?.withCodes(updatedCodes ?: listOf())
                        )
                        // The index value itself is unchanged. Refreshing it re-emits it so the
                        // code view rebinds to the updated reward.
                        it.currentIndex.refresh()
                        it.viewModelScope.launch(block = ReloadCodesAction(it))
                    }
                }
            }
        }
    }
}
