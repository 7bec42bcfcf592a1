/*
 * Hosts the announcement screen and exposes its navigation arguments, which AnnouncementFragment
 * reads to get the announcement it shows.
 */
package com.weldavik.app.view.general

import androidx.navigation.navArgs
import com.weldavik.app.databinding.ActivityAnnouncementBinding
import com.weldavik.app.view.base.BaseActivity

class AnnouncementActivity : BaseActivity<ActivityAnnouncementBinding>() {
    val args: AnnouncementActivityArgs by navArgs()
}
