/*
 * Shows a unique promo code as text and reports taps on the whole view through the onCopy
 * callback, using the app's clicks() observable. Each call to init adds one more subscription, and
 * the subscription isn't stored here. Calling it again on the same view would therefore fire
 * onCopy once per subscription.
 */
package com.weldavik.app.view.rewards.redemption.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.weldavik.app.databinding.ViewUniquePromoteCodeBinding
import com.weldavik.app.model.rewards.UniqueRedemptionCode
import com.weldavik.app.widget.base.observable.clicks

class UniqueRedemptionPromoteCodeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val binding: ViewUniquePromoteCodeBinding =
        ViewUniquePromoteCodeBinding.inflate(LayoutInflater.from(context), this, true)


    fun init(item: UniqueRedemptionCode, onCopy: () -> Unit): UniqueRedemptionPromoteCodeView {
        binding.promoteCodeText.text = item.code
        // The subscription is on the frame itself, so a tap anywhere in the view triggers onCopy,
        // not only a tap on the text.
        this.clicks()
            .subscribe { onCopy() }
        return this
    }

}
