/*
 * Keeps authentication details shared between screens as observable LiveData: whether a pending
 * account existed, the member number and status, and the login references, which are a mobile
 * number with country code plus four sign-in IDs. clearReferences blanks only the login references
 * and leaves the member fields as they are.
 */
package com.weldavik.app.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.weldavik.app.model.enums.MemberStatus
import org.koin.core.component.KoinComponent

/**
 * Shared auth view model
 */
open class SharedAuthViewModel : ViewModel(), KoinComponent {
    val pendingAccountExisted: MutableLiveData<Boolean> = MutableLiveData()
    val memberNumber: MutableLiveData<String> = MutableLiveData()
    val memberStatus: MutableLiveData<MemberStatus> = MutableLiveData()

    /**
     * Login references
     */
    val mobileNumber: MutableLiveData<String> = MutableLiveData()
    val countryCode: MutableLiveData<String> = MutableLiveData()
    val facebookId: MutableLiveData<String> = MutableLiveData()
    val wechatId: MutableLiveData<String> = MutableLiveData()
    val appleId: MutableLiveData<String> = MutableLiveData()
    val googleId: MutableLiveData<String> = MutableLiveData()

    /**
     * Clear all login references
     */
    fun clearReferences() {
        // Assigning value is synchronous and must run on the main thread.
        mobileNumber.value = ""
        countryCode.value = ""
        facebookId.value = ""
        wechatId.value = ""
        appleId.value = ""
        googleId.value = ""
    }
}
