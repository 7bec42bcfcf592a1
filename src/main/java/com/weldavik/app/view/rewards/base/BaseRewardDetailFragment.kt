/*
 * Fills the shared reward detail layout from a Reward: the image, up to three shop lines, a
 * divider, and the title, subtitle and description. Subclasses supply the layout through
 * getDetailBinding and decide how the title, subtitle and description are shown, while this class
 * works out their text and whether each is non-empty. loadData postpones the activity's enter
 * transition and the image callback in bindReward resumes it, so the transition waits for the
 * reward image.
 */
package com.weldavik.app.view.rewards.base

import androidx.viewbinding.ViewBinding
import app.view.base.BaseFragment
import com.weldavik.app.R
import com.weldavik.app.databinding.ViewRewardDetailBinding
import com.weldavik.app.model.rewards.Reward
import com.weldavik.app.extension.localize
import com.tormera.ui_utils.extension.hide
import com.tormera.ui_utils.extension.show
import com.weldavik.app.extension.imageByUrl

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
     * Subclasses override this, call super first, then add their own parts to the same layout.
     */
    open fun bindReward(reward: Reward) {
        with(getDetailBinding()) {

            root.show()
            rewardImage.apply {
                // This callback resumes the enter transition that loadData postponed.
                imageByUrl(reward.image) { requireActivity().startPostponedEnterTransition() }
            }
            reward.shop.apply {

                // With no shop, the phone falls back to an empty string, which hides its line.
                val phone: String = this?.phone ?: ""
                val streetAddress: String = this?.address.localize()
                val operatingHours: String = this?.officeHour.localize()

                actionText.apply {
                    if (phone.isNotEmpty()) {
                        show()
                        text = formatString(R.string.reward_shop_phone, phone)
                    } else {
                        hide()
                    }
                }
                termsText.apply {
                    if (streetAddress.isNotEmpty()) {
                        show()
                        // The shop name and address are joined with a comma after empty parts are
                        // dropped: an empty name with address "A" gives "A", and name "N" with
                        // address "A" gives "N, A".
                        text = formatString(R.string.reward_shop_location, listOf(reward.shop?.name.localize(), streetAddress).filter { it.isNotEmpty() }.joinToString(", "))
                    } else {
                        hide()
                    }
                }
                footerText.apply {
                    if (operatingHours.isNotEmpty()) {
                        show()
                        text = formatString(R.string.reward_shop_hours, operatingHours)
                    } else {
                        hide()
                    }
                }

                headerDivider.apply {

                    // The divider shows when at least one of the three shop lines is visible.
                    val isShow = streetAddress.isNotEmpty() || operatingHours.isNotEmpty() || phone.isNotEmpty()
                    when (isShow) {
                        true -> show()
                        false -> hide()
                    }
                }
            }
            setTitle(reward.name.localize())
            // The subtitle and description pass their own non-emptiness as the show flag, so an
            // empty one is hidden by the subclass.
            reward.subTitle.localize().let { subTitle: String -> setSubTitle(subTitle, subTitle.isNotEmpty()) }
            reward.description.localize().let { description: String -> setDescription(description, description.isNotEmpty()) }
        }
    }

    override fun loadData() {
        requireActivity().postponeEnterTransition()
    }
}
