package com.weldavik.app.adapter

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.tormera.app_utils.extension.hasValue
import com.tormera.app_utils.extension.isTrue
import com.tormera.ui_utils.adapter.BaseListAdapter
import com.tormera.ui_utils.extension.drawable
import com.tormera.ui_utils.extension.gone
import com.tormera.ui_utils.extension.setLeftDrawable
import com.tormera.ui_utils.extension.setTextColor as setTextColorExt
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

class InfoListAdapter(private val animate: Boolean = false,
                      var textColor: Int = Color.BLACK) : BaseListAdapter<InfoItem>(arrayListOf()) {
    /**
     * Starts at -1 so the row at position 0 also counts as new and fades in.
     */
    private var lastPosition = -1

    // Fades in rows that appear for the first time, staggered by position.
    private fun animate(viewBinding: ViewBinding, item: InfoItem, position: Int) {
        // Only positions beyond the furthest one animated so far fade in; rows bound again at or
        // below it, such as when scrolling back, are updated at once without a fade.
        if (position > lastPosition) {
            val animator = ValueAnimator.ofFloat(0f, 1f).apply {
                duration = 1000
                // Staggers the rows: position 3 starts after 600 ms and is fully opaque 1000 ms
                // later.
                startDelay = position * 200L
                addUpdateListener {
                    update(viewBinding, item)
                    viewBinding.root.alpha = it.animatedValue as Float
                }
            }
            animator.start()
            lastPosition = position
        } else update(viewBinding, item)
    }

    override fun getViewBinding(
        layoutInflater: LayoutInflater,
        viewType: Int,
        parent: ViewGroup
    ): ViewBinding {
        // The view type is the layout id returned by getItemViewType, so each case picks the
        // binding for that layout; any other id falls back to the text row.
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
        // A section divider item has no branch here, so its row is inflated but nothing is bound
        // to it.
        when (item) {
            is InfoItem.InfoActionItem -> (viewBinding as ItemSettingsActionBinding).apply {
                sectionHeadlineTextView.apply {
                    // -1 marks a row with no section headline, so the headline view is hidden.
                    if (item.sectionHeadlineId != -1) {
                        visible()
                        setTextId(item.sectionHeadlineId)
                    } else gone()
                }
                headlineTextView.apply {
                    setTextColorExt(textColor)
                }
                bodyTextView.apply {
                    setTextColorExt(textColor)
                }
                viewBinding.arrowImageView.imageTintList = ColorStateList.valueOf(textColor)
                headlineTextView.setTextId(item.headlineId)
                // Runs after setTextId, so a headline string with content replaces the text from
                // headlineId.
                item.headline?.hasContent()?.let { headlineTextView.text = it }
                item.body?.hasContent()?.let { bodyTextView.text = it }
                // The body view is hidden when body is null or empty.
                if (item.body?.isNotEmpty().isTrue()) bodyTextView.visible() else bodyTextView.gone()
                headlineTextView.setLeftDrawable(root.context.drawable(item.iconRes))
                root.clicks().subscribe {
                    item.action()
                }
            }
            is InfoItem.InfoTextItem -> (viewBinding as ItemSettingsTextBinding).apply {
                headlineTextView.apply {
                    setTextColorExt(textColor)
                }
                subTitleTextView.apply {
                    setTextColorExt(textColor)
                }
                bodyTextView.apply {
                    setTextColorExt(textColor)
                }
                headlineTextView.setTextId(item.headlineId)
                // The subtitle view is hidden when there is no subtitle value.
                if (item.subTitle.hasValue()) {
                    subTitleTextView.visible()
                    subTitleTextView.text = item.subTitle
                }else{
                    subTitleTextView.gone()
                }
                item.body?.hasContent()?.let { bodyTextView.text = it }
                root.clicks().subscribe {
                    item.action()
                }
            }
            is InfoItem.InfoLanguageItem -> (viewBinding as ItemSettingsLanguageBinding).apply {
                headlineTextView.apply {
                    setTextColorExt(textColor)
                }
                headlineTextView.setTextId(item.headlineId)
                // The saved language is checked before subscribing to changes; any other language
                // leaves the group as it is.
                when (item.language) {
                    LPLanguage.TRADITIONAL_CHINESE -> languageGroup.check(tcButton.id)
                    LPLanguage.SIMPLIFIED_CHINESE -> languageGroup.check(scButton.id)
                    LPLanguage.ENGLISH -> languageGroup.check(enButton.id)
                    else -> {}
                }
                // checkedChanges emits the current checked id as soon as it is subscribed, so
                // action may run once during binding with the language already shown.
                languageGroup.checkedChanges().subscribe { checkedId ->
                    item.language = when (checkedId) {
                        tcButton.id -> LPLanguage.TRADITIONAL_CHINESE
                        scButton.id -> LPLanguage.SIMPLIFIED_CHINESE
                        enButton.id -> LPLanguage.ENGLISH
                        else -> return@subscribe
                    }
                    item.action(item.language)
                }
            }
            is InfoItem.InfoSwitchItem -> (viewBinding as ItemSettingsSwitchBinding).apply {
                sectionHeadlineTextView.apply {
                    if (item.sectionHeadlineId != -1) {
                        visible()
                        setTextId(item.sectionHeadlineId)
                    } else gone()
                }
                headlineTextView.apply {
                    setTextColorExt(textColor)
                }
                headlineTextView.setTextId(item.headlineId)
                switchView.setChecked(item.isChecked)
                root.clicks().subscribe {
                    // A row that is not checkable keeps its state, but action still gets the
                    // current value.
                    if (item.checkable) {
                        item.isChecked = item.isChecked.not()
                        switchView.setChecked(item.isChecked)
                    }
                    item.action(item.isChecked)
                }
            }
        }
    }

    override fun bind(holder: ViewHolder, item: InfoItem, position: Int) {
        if (animate) animate(holder.binding, item, position)
        else update(holder.binding, item)
    }

    // Layout resource ids double as view types.
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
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
