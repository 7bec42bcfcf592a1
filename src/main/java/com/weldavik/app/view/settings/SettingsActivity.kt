/*
 * Hosts the settings screen and implements the SettingsCallback that its fragment requires on
 * attach.
 */
package com.weldavik.app.view.settings

import com.weldavik.app.databinding.ActivitySettingsBinding
import com.weldavik.app.view.base.BaseActivity
import settings.SettingsCallback

class SettingsActivity : BaseActivity<ActivitySettingsBinding>(), SettingsCallback
