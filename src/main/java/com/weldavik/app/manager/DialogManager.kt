/*
 * Shows and dismisses dialog fragments through a FragmentManager by fragment tag, with
 * loading-dialog helpers that use one fixed tag. IllegalStateExceptions from fragment transactions
 * are logged and swallowed.
 */
package com.weldavik.app.manager

import android.util.Log

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

import com.weldavik.app.dialog.LoadingDialog
import com.weldavik.app.manager.base.IDialogManager

class DialogManager : IDialogManager {
    companion object {
        const val TAG = "DialogManager"
        const val TAG_LOADING_DIALOG = "loadingDialogFragment"
    }

    override fun FragmentManager.dismissDialog(tag: String) {
        // Only a DialogFragment found under the tag is dismissed; dismissal allows state loss so
        // it can run after state is saved.
        findFragmentByTag(tag)?.let {
            try {
                (it as? DialogFragment)?.dismissAllowingStateLoss()
            } catch (e: IllegalStateException) {
                e.printStackTrace()
                Log.d(TAG, Unit.toString())
            }
        }
    }

    override fun FragmentManager.displayDialog(
        dialogFragment: DialogFragment,
        tag: String
    ) {
        try {
            // If any fragment already holds the tag, nothing is shown, so repeated showLoading
            // calls leave a single dialog.
            findFragmentByTag(tag)?.run { return }
            // showNow commits synchronously, so the tag is findable at once, which the check above
            // relies on.
            dialogFragment.showNow(this, tag)
        } catch (e: IllegalStateException) {
            e.printStackTrace()
            Log.d(TAG, Unit.toString())
        }
    }

    override fun FragmentManager.hideLoading() {
        dismissDialog(
            TAG_LOADING_DIALOG
        )
    }

    override fun FragmentManager.showLoading() {
        val dialog = LoadingDialog()
        displayDialog(
            dialog,
            TAG_LOADING_DIALOG
        )
    }
}
