/*
 * Holds the current user and status; PublishSubject subscribers only see login changes emitted
 * after they subscribe.
 */
package com.weldavik.app.manager.base

import com.weldavik.app.model.enums.MemberStatus
import com.weldavik.app.model.general.User
import io.reactivex.rxjava3.subjects.PublishSubject

interface IUserManager {

    var user: User?

    var status: MemberStatus

    val onLoginStatusChanged: PublishSubject<Boolean>

    fun isUserLoggedIn(): Boolean

    fun logout()
}
