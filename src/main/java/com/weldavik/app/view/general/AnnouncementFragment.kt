/*
 * Shows one announcement taken from the host activity's arguments. Its body is shown in the
 * current locale, rendered as HTML with tappable links, and an analytics event is logged with the
 * announcement's key.
 */
package com.weldavik.app.view.general

import android.content.Intent
import android.net.Uri
import app.screen.TrackingName
import app.view.base.BaseFragment
import com.weldavik.app.databinding.FragmentAnnouncementBinding
import com.weldavik.app.model.home.Announcement
import extensions.navigationClicks
import com.weldavik.app.extension.fromHtml
import com.weldavik.app.model.enums.firebase.LogType

class AnnouncementFragment : BaseFragment<FragmentAnnouncementBinding>() {

    override val screen = TrackingName.VIEW_GENERAL_ANNOUNCEMENT
    override val fragmentTag: String = "AnnouncementFragment"
    /**
     * Resolved on first use from the host AnnouncementActivity's arguments, when the
     * view or data loading first reads it.
     */
    private val announcement: Announcement by lazy { (requireActivity() as AnnouncementActivity).args.item }

    /**
     * The message is the first body entry whose locale equals the fragment's locale; with no
     * matching entry or no body, null is passed to fromHtml. A tapped link opens outside the app
     * through an ACTION_VIEW intent.
     */
    override fun onViewsReady() {
        // The navigation icon finishes the whole host activity instead of going back within it.
        binding.appBar.navigationClicks().subscribe {
            finishActivity()
        }

        // Load announcement text
        binding.content.fromHtml(announcement.body?.firstOrNull { it.locale == locale }?.message) { url, _ ->
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        }
    }

    override fun loadData() {
        // An event is logged only when the announcement has a key; a null key sends nothing.
        announcement.key?.let { analytics.logEvent(LogType.EVENT_GENERAL_ANNOUNCEMENT, it) }
    }
}
