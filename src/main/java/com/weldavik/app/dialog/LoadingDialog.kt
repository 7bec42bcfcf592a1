/*
 * Non-cancelable dialog that adds nothing beyond showing its bound loading layout.
 */
package com.weldavik.app.dialog

import com.weldavik.app.databinding.FragmentLoadingBinding
import app.dialog.base.BaseDialog

class LoadingDialog : BaseDialog<FragmentLoadingBinding>() {
    override val isDialogCancelable: Boolean = false
}
