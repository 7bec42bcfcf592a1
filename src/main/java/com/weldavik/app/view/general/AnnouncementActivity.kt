package com.weldavik.app.view.general

import androidx.navigation.navArgs
import app.view.content.AnnouncementActivityArgs
import com.weldavik.app.databinding.ActivityAnnouncementBinding
import com.weldavik.app.view.base.BaseActivity

class AnnouncementActivity : BaseActivity<ActivityAnnouncementBinding>() {
    /**
     * Arguments are read from the launching intent's extras on first access.
     */
    private val args: AnnouncementActivityArgs by navArgs()
}
