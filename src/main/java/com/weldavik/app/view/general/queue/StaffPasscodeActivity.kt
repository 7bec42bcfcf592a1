package com.weldavik.app.view.general.queue

import com.weldavik.app.databinding.ActivityStaffPasscodeBinding
import com.weldavik.app.view.base.BaseActivity

/**
 * The staff passcode screen that the waiting room starts: hosts QueueStaffPasscodeFragment
 * (navigation_graph_staff_passcode), whose back button finishes it.
 */
class StaffPasscodeActivity : BaseActivity<ActivityStaffPasscodeBinding>()
