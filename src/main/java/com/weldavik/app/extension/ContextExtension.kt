/*
 * Context helpers for the clipboard and screen size, plus KClass helpers that use a LiveEventBus
 * channel keyed by the class's simple name. refreshResult posts to the same key that
 * refreshCallback observes.
 */
package com.weldavik.app.extension

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import com.jeremyliao.liveeventbus.LiveEventBus
import com.jeremyliao.liveeventbus.core.Observable
import kotlin.reflect.KClass

fun Context.copy(text: String?) {
    val clipboardManager = this.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    // The text serves as both the clip label and its content.
    val clipData = ClipData.newPlainText(text, text)
    clipboardManager.setPrimaryClip(clipData)
}

/**
 * The key uses only simpleName, so classes with the same simple name share a channel. Foo::class
 * maps to "com.weldavik.app.refresh.Foo".
 */
inline fun <reified T> KClass<*>.refreshCallback(): Observable<T> =
    LiveEventBus.get("com.weldavik.app.refresh.${this.simpleName}", T::class.java)

fun <T> KClass<*>.refreshResult(message: T) =
    LiveEventBus.get<T>("com.weldavik.app.refresh.${this.simpleName}")
        .postOrderly(message)

/**
 * Size in pixels, taken from the resources' display metrics.
 */
fun Context.screenHeight(): Int = resources.displayMetrics.heightPixels

fun Context.screenWidth(): Int = resources.displayMetrics.widthPixels
