package com.weldavik.app.view.rewards.base

import androidx.viewbinding.ViewBinding
import app.view.base.BaseFragment
import com.weldavik.app.databinding.ViewRewardDetailBinding
import com.weldavik.app.model.rewards.Reward
import text.toSafeString
import com.tormera.ui_utils.extension.hide
import com.tormera.ui_utils.extension.show
import widget.loadImage

/**
 * A shared rewards detail [BaseFragment] that binds a reward's image, shop info,
 * title, subtitle and description into the detail layout.
 *
 * @param B the screen's view binding type
 */
abstract class BaseRewardDetailFragment<B : ViewBinding> : BaseFragment<B>() {

    abstract fun setTitle(title: String)

    abstract fun setSubTitle(title: String, show: Boolean)

    abstract fun setDescription(text: String, show: Boolean)

    abstract fun getDetailBinding(): ViewRewardDetailBinding

    /**
     * Each optional line hides its view when empty, so rebinding with fewer fields leaves no text
     * from the previous reward.
     */
    open fun bindReward(reward: Reward) {
        with(getDetailBinding()) {

            root.show()
            imageView.apply {
                // loadData postponed the activity's enter transition; this image-load callback is
                // what starts it again.
                loadImage(reward.image) { requireActivity().startPostponedEnterTransition() }
            }
            // shop may be null; every field then falls back to an empty string and its view is
            // hidden.
            reward.shop.apply {

                val phone: String = this?.phone ?: ""
                val streetAddress: String = toSafeString(this?.address)
                val operatingHours: String = toSafeString(this?.officeHours)

                descriptionText.apply {
                    if (phone.isNotEmpty()) {
                        show()
                        text = phone
                    } else {
                        hide()
                    }
                }
                pointsText.apply {
                    if (streetAddress.isNotEmpty()) {
                        show()
                        text = streetAddress
                    } else {
                        hide()
                    }
                }
                footerText.apply {
                    if (operatingHours.isNotEmpty()) {
                        show()
                        text = operatingHours
                    } else {
                        hide()
                    }
                }

                dividerView2.apply {

                    // The divider shows when at least one of the three shop lines is visible.
                    val isShow = streetAddress.isNotEmpty() || operatingHours.isNotEmpty() || phone.isNotEmpty()
                    when (isShow) {
                        true -> show()
                        false -> hide()
                    }
                }
            }
            setTitle(toSafeString(reward.name))
            toSafeString(reward.subTitle).let { subTitle: String -> setSubTitle(subTitle, subTitle.isNotEmpty()) }
            toSafeString(reward.description).let { description: String -> setDescription(description, description.isNotEmpty()) }
        }
    }

    /**
     * This pairs with the image callback in bindReward, which starts the postponed transition
     * again.
     */
    override fun loadData() {
        requireActivity().postponeEnterTransition()
    }
}
