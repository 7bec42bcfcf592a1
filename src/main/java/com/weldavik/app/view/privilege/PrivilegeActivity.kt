/*
 * An empty activity whose behavior all comes from BaseActivity with this binding.
 */
package com.weldavik.app.view.privilege

import com.weldavik.app.databinding.ActivityPrivilegeBinding
import com.weldavik.app.view.base.BaseActivity

class PrivilegeActivity :
    BaseActivity<ActivityPrivilegeBinding>()
