/*
 * Activity hosting the home event screen, which reads its navigation arguments lazily through
 * navArgs.
 */
package com.weldavik.app.view.home

import androidx.navigation.navArgs
import com.weldavik.app.databinding.ActivityHomeEventBinding
import com.weldavik.app.view.base.BaseActivity

class HomeEventActivity : BaseActivity<ActivityHomeEventBinding>() {
    val args: HomeEventActivityArgs by navArgs()
}
