/*
 * Hosts the points transaction screen through its view binding type.
 */
package com.weldavik.app.view.points

import com.weldavik.app.databinding.ActivityPointsTransactionBinding
import com.weldavik.app.view.base.BaseActivity

class PointsTransactionActivity : BaseActivity<ActivityPointsTransactionBinding>()
