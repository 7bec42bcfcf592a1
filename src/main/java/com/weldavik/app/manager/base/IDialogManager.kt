/*
 * Declares FragmentManager extensions that show and hide a loading indicator and show or dismiss
 * dialogs by tag.
 */
package com.weldavik.app.manager.base

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

interface IDialogManager {

    fun FragmentManager.showLoading()

    fun FragmentManager.hideLoading()

    fun FragmentManager.dismissDialog(tag: String)

    fun FragmentManager.displayDialog(dialogFragment: DialogFragment, tag: String)
}
