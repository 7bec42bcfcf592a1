/*
 * Contract for Alipay payments: checking that the wallet app is installed, paying, and publishing
 * outcomes on onPayResult.
 */
package com.weldavik.app.service.base

import android.app.Activity

import io.reactivex.rxjava3.subjects.PublishSubject

interface IAlipayService {

    val onPayResult: PublishSubject<Boolean>

    fun isAliPlayAppInstall(isHK: Boolean): Boolean
    fun pay(activity: Activity, orderInfo: String)
}
