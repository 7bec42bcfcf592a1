/*
 * Host activity for the happenings screens, giving its list fragments the FragmentCallback they
 * require.
 */
package com.weldavik.app.view.happenings

import app.happenings.detail.FragmentCallback
import com.weldavik.app.databinding.ActivityHappeningsBinding
import com.weldavik.app.view.base.BaseActivity

class HappeningsActivity : BaseActivity<ActivityHappeningsBinding>(), FragmentCallback {
}
