/*
 * Base for the edit screens. It gives each subclass the activity-scoped EditProfileViewModel and
 * requires the host context to implement EditProfileCallback.
 */
package com.weldavik.app.view.profile.editProfile.base

import android.content.Context
import androidx.viewbinding.ViewBinding
import callback.EditProfileCallback
import app.view.base.BaseFragment
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import com.weldavik.app.view.profile.viewModel.EditProfileViewModel

abstract class BaseEditProfileFragment<V : ViewBinding> : BaseFragment<V>() {



    /**
     * This is scoped to the activity, so all edit fragments and EditProfileActivity share one
     * instance.
     */
    val editProfileViewModel by activityViewModel<EditProfileViewModel>()
    lateinit var callback: EditProfileCallback

    /**
     * This method is final, so subclasses cannot skip the cast check. A host without the callback
     * fails at attach time with a new exception that drops the original cause.
     */
    final override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            callback = context as EditProfileCallback
        } catch (e: ClassCastException) {
            throw ClassCastException("must be implement fragment callback")
        }
    }


}
