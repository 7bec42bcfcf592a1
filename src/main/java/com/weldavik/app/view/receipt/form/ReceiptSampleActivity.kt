/*
 * Hosts the receipt sample screen and exposes its navigation arguments lazily through args, which
 * ReceiptSampleFragment reads.
 */
package com.weldavik.app.view.receipt.form

import com.weldavik.app.databinding.ActivityReceiptSampleBinding
import com.weldavik.app.view.base.BaseActivity
import androidx.navigation.navArgs

class ReceiptSampleActivity : BaseActivity<ActivityReceiptSampleBinding>() {

    val args = navArgs<ReceiptSampleActivityArgs>()

}
