package com.weldavik.app.view.general

import androidx.navigation.fragment.navArgs
import app.core.AnalyticsTracker
import app.screen.TrackingName
import app.view.base.BaseFragment
import com.weldavik.app.databinding.FragmentAnnouncementBinding
import com.weldavik.app.model.home.Announcement
import extensions.navigationClicks
import html.setHtml
import locale.localized

class AnnouncementFragment : BaseFragment<FragmentAnnouncementBinding>() {

    override val screen = TrackingName.VIEW_GENERAL_ANNOUNCEMENT
    override val fragmentTag: String = "AnnouncementFragment"
    /**
     * Resolved on first use, so the fragment's navigation arguments must already be set when the
     * view or data loading first reads it.
     */
    private val announcement: Announcement by lazy { navArgs<AnnouncementFragmentArgs>().value.announcement }

    override fun onViewsReady() {
        binding.appBar.navigationClicks().subscribe {
            backOrHome()
        }

        // Load announcement text
        binding.bodyTextView.setHtml(announcement.body.localized()) { url ->
            openUrl(url)
        }
    }

    override fun loadData() {
        // Announcements without a key are not logged as a view event.
        announcement.key?.let { (analytics as AnalyticsTracker).logViewItem(TrackingName.EVENT_GENERAL_ANNOUNCEMENT, it) }
    }
}
