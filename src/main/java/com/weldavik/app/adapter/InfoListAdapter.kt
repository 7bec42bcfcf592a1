/*
 * Renders a settings-style list of InfoItem rows in a RecyclerView, choosing one of five row
 * layouts by item subtype. getItemViewType maps each item to a layout id, and getViewBinding
 * inflates the matching binding for that id. bind passes the binding to update, going through
 * animate first when animation is on. update casts the binding to the class that fits the item
 * subtype, fills in text, colour and visibility, and routes view events to the item's action
 * callback. Fade state is kept across binds: the highest position already faded in, and one
 * running animator per row view.
 */
package com.weldavik.app.adapter

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.tormera.app_utils.extension.hasValue
import com.tormera.app_utils.extension.isTrue
import com.tormera.ui_utils.adapter.BaseListAdapter
import com.tormera.ui_utils.extension.drawable
import com.tormera.ui_utils.extension.gone
import com.tormera.ui_utils.extension.leftDrawable
import com.tormera.ui_utils.extension.visible
import com.jakewharton.rxbinding4.widget.checkedChanges
import com.weldavik.app.R
import com.weldavik.app.databinding.ItemSettingsActionBinding
import com.weldavik.app.databinding.ItemSettingsLanguageBinding
import com.weldavik.app.databinding.ItemSettingsSectionDividerBinding
import com.weldavik.app.databinding.ItemSettingsSwitchBinding
import com.weldavik.app.databinding.ItemSettingsTextBinding
import com.weldavik.app.extension.hasContent
import com.weldavik.app.model.enums.general.LPLanguage
import com.weldavik.app.model.view.InfoItem
import com.weldavik.app.widget.base.observable.clicks

/**
 * When animate is true, rows fade in the first time their position is reached. textColor is read
 * on each bind, so changing it affects only rows bound afterwards.
 */
class InfoListAdapter(private val animate: Boolean = false,
                      var textColor: Int = Color.BLACK) : BaseListAdapter<InfoItem>(arrayListOf()) {
    /**
     * This is the highest adapter position already faded in. It starts at -1, so position 0
     * animates on its first bind.
     */
    private var lastPosition = -1

    /**
     * Holds the running fade for each row root view, so a recycled view's earlier fade can be
     * cancelled before the view shows another item.
     */
    private val animators = mutableMapOf<View, ValueAnimator>()

    // Fades in rows that appear for the first time, staggered by position.
    private fun animate(viewBinding: ViewBinding, item: InfoItem, position: Int) {
        // Cancelling first stops an older fade from overwriting the alpha of a view that now shows
        // a different position.
        animators.remove(viewBinding.root)?.cancel()
        if (position > lastPosition) {
            update(viewBinding, item)
            val animator = ValueAnimator.ofFloat(0f, 1f).apply {
                duration = 1000
                // The delay grows with position: position 3 starts 600 ms after binding and
                // finishes 1000 ms later.
                startDelay = position * 200L
                addUpdateListener {
                    viewBinding.root.alpha = it.animatedValue as Float
                }
            }
            animator.start()
            animators[viewBinding.root] = animator
            // Positions at or below this one are later bound at full opacity, so scrolling back
            // does not replay the fade.
            lastPosition = position
        } else {
            // Resets any alpha that a cancelled fade left partway.
            viewBinding.root.alpha = 1f
            update(viewBinding, item)
        }
    }

    override fun getViewBinding(
        layoutInflater: LayoutInflater,
        viewType: Int,
        parent: ViewGroup
    ): ViewBinding {
        // viewType is the layout id from getItemViewType. An unknown id falls back to the text
        // row, which matches the fallback there.
        return when (viewType) {
            R.layout.item_settings_action -> ItemSettingsActionBinding.inflate(layoutInflater, parent, false)
            R.layout.item_settings_section_divider -> ItemSettingsSectionDividerBinding.inflate(layoutInflater, parent, false)
            R.layout.item_settings_switch -> ItemSettingsSwitchBinding.inflate(layoutInflater, parent, false)
            R.layout.item_settings_language -> ItemSettingsLanguageBinding.inflate(layoutInflater, parent, false)
            R.layout.item_settings_text -> ItemSettingsTextBinding.inflate(layoutInflater, parent, false)
            else -> ItemSettingsTextBinding.inflate(layoutInflater, parent, false)
        }
    }

    @SuppressLint("CheckResult")
    private fun update(viewBinding: ViewBinding, item: InfoItem) {
        // Each cast relies on getItemViewType having picked the layout for this same subtype.
        // Divider rows and any other subtype get no binding logic and just show their layout.
        when (item) {
            is InfoItem.InfoActionItem -> (viewBinding as ItemSettingsActionBinding).apply {
                subtitleText.apply {
                    // A value of -1 marks an item with no section heading, and the subtitle is
                    // then hidden.
                    if (item.sectionHeadlineId != -1) {
                        visible()
                        textId = (item.sectionHeadlineId)
                    } else gone()
                }
                titleText.apply {
                    setTextColor(this@InfoListAdapter.textColor)
                }
                valueText.apply {
                    setTextColor(this@InfoListAdapter.textColor)
                }
                viewBinding.iconImage.imageTintList = ColorStateList.valueOf(textColor)
                titleText.textId = (item.headlineId)
                // A non-null result from hasContent replaces the text that was set from headlineId
                // on the line above. Otherwise the resource text stays.
                item.headline?.hasContent()?.let { titleText.text = it }
                item.body?.hasContent()?.let { valueText.text = it }
                // The body line is shown only when body is non-null and non-empty.
                if (item.body?.isNotEmpty().isTrue()) valueText.visible() else valueText.gone()
                titleText.leftDrawable = root.context.drawable(item.iconRes)
                root.clicks().subscribe {
                    item.action()
                }
            }
            is InfoItem.InfoTextItem -> (viewBinding as ItemSettingsTextBinding).apply {
                titleText.apply {
                    setTextColor(this@InfoListAdapter.textColor)
                }
                valueText.apply {
                    setTextColor(this@InfoListAdapter.textColor)
                }
                detailText.apply {
                    setTextColor(this@InfoListAdapter.textColor)
                }
                titleText.textId = (item.headlineId)
                if (item.subTitle.hasValue()) {
                    valueText.visible()
                    valueText.text = item.subTitle
                }else{
                    valueText.gone()
                }
                // Falls back to an empty string when body is null or hasContent gives null, so the
                // detail text is always reassigned on bind.
                detailText.text = item.body?.hasContent() ?: ""
                root.clicks().subscribe {
                    item.action()
                }
            }
            is InfoItem.InfoLanguageItem -> (viewBinding as ItemSettingsLanguageBinding).apply {
                labelText.apply {
                    setTextColor(this@InfoListAdapter.textColor)
                }
                labelText.textId = (item.headlineId)
                // Only these three languages select a radio button. Any other value leaves the
                // group's current check as it is.
                when (item.language) {
                    LPLanguage.TRADITIONAL_CHINESE -> optionGroup.check(firstOption.id)
                    LPLanguage.SIMPLIFIED_CHINESE -> optionGroup.check(secondOption.id)
                    LPLanguage.ENGLISH -> optionGroup.check(thirdOption.id)
                    else -> {}
                }
                // RxBinding's checkedChanges emits the current checked id on subscription as well
                // as on later changes, so the action can run during binding. An id that matches no
                // option ends the handler without touching the item.
                optionGroup.checkedChanges().subscribe { checkedId ->
                    item.language = when (checkedId) {
                        firstOption.id -> LPLanguage.TRADITIONAL_CHINESE
                        secondOption.id -> LPLanguage.SIMPLIFIED_CHINESE
                        thirdOption.id -> LPLanguage.ENGLISH
                        else -> return@subscribe
                    }
                    item.action(item.language)
                }
            }
            is InfoItem.InfoSwitchItem -> (viewBinding as ItemSettingsSwitchBinding).apply {
                subtitleText.apply {
                    if (item.sectionHeadlineId != -1) {
                        visible()
                        textId = (item.sectionHeadlineId)
                    } else gone()
                }
                titleText.apply {
                    setTextColor(this@InfoListAdapter.textColor)
                }
                titleText.textId = (item.headlineId)
                toggleSwitch.setChecked(item.isChecked)
                // For a checkable item, a click flips the stored state and the switch together.
                // item.action runs on every click either way, so a non-checkable item reports its
                // unchanged state.
                root.clicks().subscribe {
                    if (item.checkable) {
                        item.isChecked = item.isChecked.not()
                        toggleSwitch.setChecked(item.isChecked)
                    }
                    item.action(item.isChecked)
                }
            }
            else -> {}
        }
    }

    override fun bind(holder: ViewHolder, item: InfoItem, position: Int) {
        // Without animation, update is called directly and the row's alpha is never touched.
        if (animate) animate(holder.binding, item, position)
        else update(holder.binding, item)
    }

    // Layout resource ids double as view types.
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        // Unlisted subtypes use the text layout, and update then skips them because its when has
        // no branch for them.
        return when (item) {
            is InfoItem.InfoActionItem -> R.layout.item_settings_action
            is InfoItem.InfoLanguageItem -> R.layout.item_settings_language
            is InfoItem.InfoTextItem -> R.layout.item_settings_text
            is InfoItem.InfoSectionDividerItem -> R.layout.item_settings_section_divider
            is InfoItem.InfoSwitchItem -> R.layout.item_settings_switch
            else -> R.layout.item_settings_text
        }
    }
}
