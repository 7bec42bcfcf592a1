/*
 * Binds values emitted by the unique-code dialog's observers to its views, with the kind number
 * choosing which value and view. The branches toggle and dim the arrows, navigate to a link, copy
 * a code to the clipboard, and show messages. They also fill in the reward name, image,
 * description and code index. Kind 7 rebuilds the code area for the selected code, with a view per
 * code type, a minimum height and a slide-in animation. Every branch casts p1 to the type its kind
 * expects, so a mismatched value throws.
 */
package app.rewards.redemption

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.widget.FrameLayout
import com.weldavik.app.R
import com.weldavik.app.databinding.DialogUniqueCodeBinding
import com.weldavik.app.model.rewards.Reward
import com.weldavik.app.view.rewards.redemption.view.RedemptionUniqueCodeDialog
import app.barcode.BarcodeAction
import app.callbacks.MultiCallback
import app.common.findFragmentNavController
import app.common.formatDateByPreference
import app.common.navigateToInitialLink
import app.enums.CodeType
import com.tormera.ui_utils.extension.gone
import com.tormera.ui_utils.extension.hide
import com.tormera.ui_utils.extension.show
import locale.currentLocaleName
import app.parcel.UniqueRedemptionCode
import app.rewards.viewmodel.RedemptionDetailViewModel
import com.weldavik.app.widget.base.observable.RxViews
import app.views.loadImage
import app.views.showMessage
import kotlin.jvm.internal.Ref.ObjectRef

class RedemptionDialogFunction(val dialog: RedemptionUniqueCodeDialog, val kind: Int)
    : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                dialog.requireBinding().arrowRight.let {
                    // p1 must be a non-null Boolean here, as in kinds 9, 10 and the last branch;
                    // null throws on the cast.
                    if (p1 as Boolean) {
                        it.show()
                    } else {
                        it.hide()
                    }
                }
            }
            1 -> {
                val navController = dialog.findFragmentNavController()
                navController.navigateToInitialLink(p1 as String)
            }
            2 -> {
                val clipboard = dialog.requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // The copied text is also used as the clip label.
                val clip = ClipData.newPlainText(p1 as String, p1)
                clipboard.setPrimaryClip(clip)
                // The confirmation is shown on the dialog window's decor view so it appears above
                // the sheet. If the dialog has no window, nothing is shown.
                dialog.dialog?.window?.decorView?.let {
                    it.showMessage(dialog.getString(R.string.copied))
                }
            }
            3 -> {
                dialog.dialog?.window?.decorView?.let {
                    it.showMessage(dialog.getString(R.string.during_transaction_reward_already_expired))
                }
            }
            4 -> {
                (p1 as Reward).let {
                    (dialog.viewModelOwner.value as RedemptionDetailViewModel).reward.value = it
                    (dialog.binding!! as DialogUniqueCodeBinding).textName.text = it.name.currentLocaleName()
                    (dialog.binding!! as DialogUniqueCodeBinding).imageView.loadImage(it.image)
                }
            }
            5 -> {
                // A null list is passed on to currentLocaleName as null.
                dialog.requireBinding().textDescription.text = (p1 as List<*>?).currentLocaleName()
            }
            6 -> {
                (p1 as List<*>?).let {
                    dialog.requireBinding().buttonCodes.let { button ->
                        if (it != null) {
                            button.show()
                        } else {
                            button.gone()
                        }
                    }
                }
            }
            7 -> {
                (p1 as UniqueRedemptionCode).let { code ->
                    dialog.requireBinding().let { b ->
                        if (code.type == CodeType.PROMOTE_CODE) b.textPromoteCode.show() else b.textPromoteCode.gone()
                        // The used and unused buttons are driven by the same flag, so exactly one
                        // of them is visible.
                        if (code.used) b.buttonUsed.show() else b.buttonUsed.gone()
                        if (!code.used) b.buttonUnused.show() else b.buttonUnused.gone()
                        b.textExpiry.text = dialog.getString(R.string.bonus_expire_in, code.expireAt.formatDateByPreference(dialog.requireContext(), false))
                        b.codeContainer.let {
                            // Old content is removed first so each bind leaves one code view in
                            // the container.
                            it.removeAllViews()
                            it.addView(
                                when (code.type) {
                                    CodeType.PROMOTE_CODE -> {
                                        RedemptionPromoView(dialog.requireContext()).apply { bind(code) }
                                    }
                                    CodeType.BARCODE -> {
                                        BarcodeView(dialog.requireContext()).let { v ->
                                            val codeText: ObjectRef<String> = ObjectRef()
                                            codeText.element = code.code
                                            v.binding.textCode.text = code.code
                                            val action = BarcodeAction(20)
                                            val root = v.binding.root
                                            // The listener is registered on the barcode root's
                                            // view tree, so it runs after a global layout pass,
                                            // when the root has been measured. It receives the
                                            // code, its text holder, the binding, the view and the
                                            // action.
                                            root.viewTreeObserver.addOnGlobalLayoutListener(BarcodeRenderListener(root, code, codeText, v.binding, v, action))
                                            v
                                        }
                                    }
                                    CodeType.QR -> {
                                        QrView(dialog.requireContext()).let { v ->
                                            val action = RedemptionDialogAction(dialog, 0)
                                            v.binding.textCode.text = code.code
                                            // Clicks on the QR view are routed through
                                            // MultiCallback kind 15 to a dialog action of kind 0.
                                            RxViews.clicks(v).subscribe(MultiCallback(15, action))
                                            v
                                        }
                                    }
                                    CodeType.NONE -> {
                                        // Codes of type NONE get an empty frame, so the container
                                        // always holds one child.
                                        FrameLayout(dialog.requireContext())
                                    }
                                }
                            )
                            // Promote codes take 85% of the screen height, other codes 70%.
                            (dialog.binding!! as DialogUniqueCodeBinding).contentLayout.minHeight = if (code.type == CodeType.PROMOTE_CODE) {
                                (0.85 * dialog.requireContext().resources.displayMetrics.heightPixels).toInt()
                            } else {
                                (0.7 * dialog.requireContext().resources.displayMetrics.heightPixels).toInt()
                            }
                            // The new code slides in from the side it comes from.
                            val screenShift = when {
                                (dialog.viewModel.animationFromIndex.value as Int) < (dialog.viewModel.animationToIndex.value as Int) ->
                                    200f
                                // Moving from a lower to a higher index starts the view 200 px to
                                // the right, and moving back starts it 200 px to the left. Equal
                                // indexes give no shift.
                                dialog.viewModel.animationFromIndex.value as Int > dialog.viewModel.animationToIndex.value as Int ->
                                    -200f
                                else ->
                                    0f
                            }

                            it.translationX = screenShift
                            // A shifted view starts invisible and fades in; an unshifted one is
                            // shown at full opacity straight away.
                            it.alpha = if (it.translationX == 0f) { 1f } else { 0f }
                            it.animate().let { animator ->
                                animator.translationXBy(if (it.translationX != 0f) { -it.translationX } else { 0f })
                                if (it.alpha != 1f) {
                                    animator.alpha(1f)
                                }
                                animator.setDuration(300)
                                animator.start()
                            }
                        }
                    }
                }
            }
            8 -> {
                (p1 as Pair<Int, Int>).let {
                    // The pair's first and second values are formatted into the string as text, in
                    // that order.
                    dialog.requireBinding().textCodeIndex.text = dialog.getString(R.string.bonus_code_detail_is_used, it.first.toString(), it.second.toString())
                }
            }
            9 -> {
                // The arrow stays visible but is dimmed to 30% opacity when p1 is false, with an
                // animated change. Kind 10 does the same for the right arrow.
                dialog.requireBinding().arrowLeft.animate().alpha(if (p1 as Boolean) 1f else 0.3f).start()
            }
            10 -> {
                dialog.requireBinding().arrowRight.animate().alpha(if (p1 as Boolean) 1f else 0.3f).start()
            }
            else -> {
                // Kinds 11 and above all land here and show or hide the left arrow, matching what
                // kind 0 does for the right arrow.
                dialog.requireBinding().arrowLeft.let {
                    if (p1 as Boolean) {
                        it.show()
                    } else {
                        it.hide()
                    }
                }
            }
        }
    }
}
