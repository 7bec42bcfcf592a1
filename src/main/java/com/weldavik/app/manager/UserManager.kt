/*
 * Holds the signed-in user and membership status in memory and broadcasts login-state changes
 * through a PublishSubject, so subscribers receive only changes made after they subscribe.
 */
package com.weldavik.app.manager

import com.weldavik.app.application.base.IAppManager
import com.weldavik.app.manager.base.IUserManager
import com.weldavik.app.model.enums.MemberStatus
import com.weldavik.app.model.general.User

import io.reactivex.rxjava3.subjects.PublishSubject

class UserManager(private val appManager: IAppManager) : IUserManager {
    override fun isUserLoggedIn(): Boolean {
        return user != null && status == MemberStatus.ACTIVATED
    }

    override fun logout() {
        user = null
        // Must follow the user assignment, because the setter sets status to ACTIVATED; assigning
        // null there already emits false, so subscribers see false twice.
        status = MemberStatus.UNKNOWN
        appManager.accessToken = ""
        appManager.referralCode = ""
        onLoginStatusChanged.onNext(false)
    }

    override var user: User? = null
        set(value) {
            // Any assignment, including null, marks status ACTIVATED and emits whether a user is
            // now present.
            status = MemberStatus.ACTIVATED
            field = value
            onLoginStatusChanged.onNext(value != null)
        }

    override var status: MemberStatus = MemberStatus.UNKNOWN

    override val onLoginStatusChanged: PublishSubject<Boolean> = PublishSubject.create<Boolean>()

}
