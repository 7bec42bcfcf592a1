/*
 * Binds announcements into view-pager pages, showing each headline localized for the current
 * language. The headline is set once right away. A subscription to the locale manager's
 * language-change stream sets it again on each change, and that subscription lasts until the page
 * view detaches.
 */
package com.weldavik.app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.jakewharton.rxbinding4.view.detaches
import com.tormera.ui_utils.adapter.BaseViewPagerAdapter
import com.tormera.ui_utils.manager.ILocaleManager
import com.weldavik.app.databinding.ItemAnnouncementBinding
import com.weldavik.app.extension.localize
import com.weldavik.app.model.home.Announcement

class AnnouncementAdapter(
  context: Context,
  private val localeManager: ILocaleManager
) : BaseViewPagerAdapter<Announcement, ItemAnnouncementBinding>(context) {

  override val bindingInflater: (LayoutInflater) -> ItemAnnouncementBinding =
    ItemAnnouncementBinding::inflate

  override fun bind(view: View, item: Announcement, position: Int) {
    // Wraps the already inflated page view rather than inflating a new binding.
    val binding = ItemAnnouncementBinding.bind(view)
    // Refresh the headline whenever the app language changes.
    localeManager.onLanguageChanged?.takeUntil(view.detaches())?.subscribe {
      binding.textView.text = item.headline.localize()
    }
    // This direct assignment shows the headline at once. If onLanguageChanged is null, the safe
    // calls skip subscribing and this is the only assignment.
    binding.textView.text = item.headline.localize()
  }
}
