/*
 * Runs one-time view and dialog setup once the target view has been laid out, with the kind number
 * choosing the branch. Kind 0 expands the unique-code sheet and gives it a rounded background.
 * Kind 1 feeds the text changes of a masked edit text into a view model. Kind 2 starts text
 * observation. Kind 3 loads and sizes a social-media icon. Kind 4 rounds the top corners of the
 * bottom navigation bar, kind 5 sizes the picker peek height, and any other kind sizes a web-view
 * sheet to 90% of the screen.
 */
package app.rewards.redemption

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.ImageButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.shape.AbsoluteCornerSize
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.MaterialShapeDrawable
import com.weldavik.app.R
import com.weldavik.app.dialog.BottomPicker
import com.weldavik.app.dialog.WebViewDialog
import com.weldavik.app.view.rewards.redemption.view.RedemptionUniqueCodeDialog
import com.weldavik.app.widget.MaskedEditTextLayout
import com.weldavik.app.widget.base.EditText
import com.weldavik.app.widget.base.navigation.BottomNavigationBar
import utils.DimenUtils
import com.tormera.ui_utils.extension.dpToPx
import app.layout.MarginSide
import app.login.LoginViewModel
import app.rx.TextChangesObservable
import appconfig.model.AppSocialMedia

/**
 * view is the laid-out view that owns this listener. target is the object the chosen branch casts
 * and configures. Each kind expects a specific pair of types, and a mismatch throws
 * ClassCastException at the cast.
 */
class DialogLayoutListener(val view: View, val target: Any, val kind: Int)
    : ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * onGlobalLayout fires on every layout pass. Every branch first unregisters this listener, so
     * the setup runs only once. Without that, the requestLayout in kind 3 would trigger the
     * listener again.
     */
    override fun onGlobalLayout() {
        when (kind) {
            0 -> {
                view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                val _this = view as FrameLayout
                val dialog = target as RedemptionUniqueCodeDialog
                val behavior = dialog.behavior
                // With skipCollapsed, the sheet skips the collapsed state when it is dismissed.
                // Together with STATE_EXPANDED, the sheet opens fully and never rests half-open.
                behavior.skipCollapsed = true
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                _this.background = DimenUtils.getDrawable(dialog.requireContext(), R.drawable.bg_top_corner_round_12)
                // The callback gets the same frame and dialog, with action kind 0, so it can react
                // to sheet state changes with this background in place.
                behavior.addBottomSheetCallback(
                    DialogBackgroundAction(
                        _this,
                        dialog,
                        0
                    )
                )
            }
            1 -> {
                // The subscription is made only after the first layout, when the masked field's
                // binding is in place, and it happens once.
                view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                (target as MaskedEditTextLayout).binding.edittextMasked.let { editText ->
                    TextChangesObservable(0, editText)
                        .subscribe(LoginViewModel(18, target))
                }
            }
            2 -> {
                view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                (target as EditText).observeText()
            }
            3 -> {
                view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                val _this = view as ImageButton
                val social = target as AppSocialMedia
                // Glide is tied to the button, so the request follows the button's lifecycle. The
                // loaded image replaces the button's drawable.
                Glide.with(_this)
                    .asDrawable()
                    .load(social.getImageUrl())
                    .into(_this)

                // Clearing the background leaves only the loaded icon visible, with no default
                // button frame.
                _this.background = null
                // The end margin comes from the spacing_s dimension, truncated to whole pixels.
                val size = DimenUtils.getDimension(_this.context, R.dimen.spacing_s).toInt()
                // Only the end margin is replaced; params that are not margin params end up as null.
                var mg: ViewGroup.MarginLayoutParams? = null
                val lp = _this.layoutParams as? ViewGroup.MarginLayoutParams
                if (lp != null) {
                    lp.setMargins(
                        lp.leftMargin,
                        if (MarginSide.MARGIN_TOP == MarginSide.MARGIN_END) size else lp.topMargin,
                        lp.rightMargin,
                        if (MarginSide.MARGIN_BOTTOM == MarginSide.MARGIN_END) size else lp.bottomMargin
                    )
                    lp.marginEnd = size
                    mg = lp
                }
                _this.layoutParams = mg
                // The button becomes a square of 36 dp on each side, converted to pixels and
                // truncated.
                _this.layoutParams.height = 36.dpToPx().toInt()
                _this.layoutParams.width = 36.dpToPx().toInt()
                // The new params and size only take effect after another layout pass, which is why
                // a layout is requested.
                _this.requestLayout()
            }
            4 -> {
                view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                (view as BottomNavigationBar).binding.navigationContainer.let {
                    val s = it.background as MaterialShapeDrawable
                    // target must be a Context for this kind; it is used only to read the
                    // card_radius_m dimension.
                    val radius = DimenUtils.getDimension(target as Context, R.dimen.card_radius_m)
                    // The builder starts from the existing shape model, so the bottom corners and
                    // other settings stay as they were. Only the two top corners change, to
                    // rounded with an absolute size equal to radius.
                    val builder = s.shapeAppearanceModel.toBuilder()
                        .setTopLeftCorner(CornerFamily.ROUNDED, 0f)
                        .setTopLeftCornerSize(AbsoluteCornerSize(radius))
                        .setTopRightCorner(CornerFamily.ROUNDED, 0f)
                        .setTopRightCornerSize(
                            AbsoluteCornerSize(
                                DimenUtils.getDimension(
                                    target as Context,
                                    R.dimen.card_radius_m
                                )
                            )
                        )
                    // Assigning a new model to the MaterialShapeDrawable redraws the container
                    // background with the rounded top.
                    s.shapeAppearanceModel = builder.build()
                }
            }
            5 -> {
                view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                val _this = view as ConstraintLayout
                val dialog = target as BottomPicker
                val behavior = dialog.behavior
                // With 4 or more items, the peek shows three and a half rows; otherwise it shows
                // all rows. For example, with itemHeight 100, six items give 350 and two items
                // give 200. Zero items give 0.
                val peekHeight = when (dialog.viewModel.items.size) {
                    in 4..Int.MAX_VALUE -> {
                        (3.5 * dialog.viewModel.itemHeight).toInt()
                    }
                    else -> {
                        dialog.viewModel.itemHeight * dialog.viewModel.items.size
                    }
                }
                // The layout's own measured height is added, which is known only after layout.
                // With a 150 px layout and six 100 px items, the peek height is 500.
                behavior.peekHeight = peekHeight + _this.height
            }
            else -> {
                view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                val _this = view as FrameLayout
                val dialog = target as WebViewDialog
                (dialog.container.layoutParams as CoordinatorLayout.LayoutParams).let { lp ->
                    lp.height = (0.9 * dialog.requireContext().resources.displayMetrics.heightPixels).toInt()
                    // The container's params object, now carrying the new height, is assigned to
                    // the laid-out frame.
                    _this.layoutParams = lp
                }

                dialog.behavior.let {
                    it.state = BottomSheetBehavior.STATE_EXPANDED
                    it.skipCollapsed = true
                    // isDraggable false stops the user from dragging the web view sheet.
                    // skipCollapsed removes the collapsed stop when the sheet is dismissed.
                    it.isDraggable = false
                    it.addBottomSheetCallback(
                        DialogBackgroundAction(
                            _this,
                            dialog,
                            1
                        )
                    )
                }
            }
        }
    }
}
