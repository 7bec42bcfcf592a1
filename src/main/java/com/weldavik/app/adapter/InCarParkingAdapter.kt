/*
 * Shows cars like its parent car adapter but sizes each item by how many items there are. It also
 * hides the selection checkbox, the payment method views and the pending-verification view on
 * every row after binding.
 */
package com.weldavik.app.adapter

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.tormera.ui_utils.extension.dimen
import com.tormera.ui_utils.extension.gone
import com.weldavik.app.R
import com.weldavik.app.model.parking.Car

class InCarParkingAdapter(
    onCarClickListener: OnCarClickListener,
) : MyCarAdapter(onCarClickListener) {

    override fun View.setColumnSpanMargin(
        column: Int, count: Int, spanSize: Int
    ) : Boolean {

        // Layout margins
        val startMargin = if (column == 0) {
            0
        } else {
            context.dimen(R.dimen.value_between_shadow_layout).toInt()
        }

        // Layout Params
        val params = when (true) {
            (itemCount > 1) -> ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.WRAP_CONTENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
            ).also {
                // Fresh params have zero margins, so only the start side gets a value; with three
                // cars, column 0 gets 0 and columns 1 and 2 get value_between_shadow_layout.
                it.setMargins(
                    // No start margin for the first column
                    startMargin, it.topMargin, it.rightMargin, it.bottomMargin
                )
            }

            else -> ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT,
            )
        }
        // A single car fills the width with no margins, because the computed start margin is used
        // only in the multi-item branch.
        layoutParams = params
        return true

    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Bind car data
        val item = itemList[position] as Car
        holder.bind(item)

        holder.binding.apply {
            // These views are hidden after holder.bind, so whatever bind showed in them is hidden
            // again on every bind.
            imageviewCheckbox.gone()
            textviewPaymentMethodLabel.gone()
            textviewPaymentMethodValue.gone()
            textviewPendingVerification.gone()
        }
    }
}
