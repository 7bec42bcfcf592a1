package com.weldavik.app.service.base

import android.app.NotificationManager
import android.content.Intent

import com.weldavik.app.model.parking.Car

import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * Contract for posting system notifications, in-app messages and parking notifications for a list
 * of cars. It also creates channels, opens notification settings, and publishes notification-state
 * and badge changes through subjects. An optional handler receives deep links.
 */
interface INotificationService {
    var notificationManager: NotificationManager
    var onEmarsysNotificationReceivedHandler: OnEmarsysNotificationReceivedHandler?

    val notificationStateChanged: PublishSubject<Boolean>
    val badgesUpdated: PublishSubject<Boolean>

    fun init()
    fun createNotificationChannel(channel: String, name: String)
    fun accessNotificationSetting()
    fun sendNotification(channel: String, title: String, text: String, intent: Intent)
    fun sendInAppMessage()
    fun sendParkingNotification(carList: List<Car>)
}
