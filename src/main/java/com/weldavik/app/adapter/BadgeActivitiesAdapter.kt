/*
 * Binds badge log entries into list rows. Each row shows a headline, an optional extra label with
 * an icon, a body, and an optional expandable info section, all resolved for the locale manager's
 * current language. When an entry has info, the shadow layout becomes clickable and each click
 * toggles the detail layout and flips the arrow image. Without info, the arrow is hidden.
 */
package com.weldavik.app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.tormera.app_utils.extension.hasValue
import com.tormera.ui_utils.adapter.BaseListAdapter
import com.tormera.ui_utils.extension.dimen
import com.tormera.ui_utils.extension.drawable
import com.tormera.ui_utils.extension.gone
import com.tormera.ui_utils.extension.rightDrawable
import com.tormera.ui_utils.extension.visible
import com.tormera.ui_utils.manager.ILocaleManager
import com.weldavik.app.R
import com.weldavik.app.adapter.base.ShadowImageListAdapter
import com.weldavik.app.databinding.ItemBadgeActivityBinding
import com.weldavik.app.extension.fromHtml
import com.weldavik.app.extension.marginTop
import com.weldavik.app.model.badges.BadgeLog
import com.weldavik.app.widget.base.observable.RxViews
import net.cachapa.expandablelayout.ExpandableLayout

class BadgeActivitiesAdapter(private val localeManager: ILocaleManager) :
  ShadowImageListAdapter<BadgeLog>() {
  override fun bind(holder: BaseListAdapter.ViewHolder, item: BadgeLog, position: Int) = with(holder) {
    val context = itemView.context
    with(holder.binding as ItemBadgeActivityBinding) {
      dsTextView.text = item.headline(localeManager.language)
      // Both branches set the drawable and the label, so a recycled row never keeps the previous
      // item's icon or text.
      if (item.extraLabel.hasValue()) {
        dsTextView.rightDrawable = context.drawable(R.drawable.icon_badge_log)
        secondTextView.text = item.extraLabel
      } else {
        dsTextView.rightDrawable = null
        secondTextView.text = ""
      }
      textView.text = item.body(localeManager.language)

      item.info(localeManager.language).let { info ->
        shadowLayout.isClickable = info.isNotEmpty()
        shadowLayout.isFocusable = info.isNotEmpty()
        imageView.also {
          if (info.isNotEmpty()) {
            it.visible()
            thirdTextView.fromHtml(info)
            RxViews.clicks(shadowLayout).subscribe {
              toggleDetail(this)
            }
          } else {
            it.gone()
          }
        }
      }

      // The first row gets an explicit zero margin, because a recycled view may still carry the
      // spacing margin used by later rows.
      if (position != 0) {
        root.marginTop(context.dimen(R.dimen.value_between_shadow_layout).toInt())
      } else {
        root.marginTop(0)
      }
    }
  }

  companion object {
    private fun toggleDetail(binding: ItemBadgeActivityBinding) = with(binding) {
      // If no detail layout is found, nothing changes. Otherwise the rotation is read after the
      // toggle, giving 180 degrees when expanded and 0 when collapsed.
      root.findViewById<ExpandableLayout>(R.id.detailLayout)?.let {
        it.toggle()
        imageView.rotation = if (it.isExpanded) 180f else 0f
      }
    }
  }

  override fun getViewBinding(layoutInflater: LayoutInflater, viewType: Int, parent: ViewGroup): ViewBinding =
    ItemBadgeActivityBinding.inflate(layoutInflater, parent, false)
}
