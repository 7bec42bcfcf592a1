/*
 * Adds Context helpers that hand text, links, phone numbers and email addresses to the clipboard
 * or to other apps through implicit intents. openUrl sends mailto: and tel: links to sendEmail and
 * phoneCall after removing the scheme, and those helpers put the scheme back when they build their
 * Uri. Any other link goes to a generic ACTION_VIEW intent. Every intent launch here catches any
 * exception and prints its message instead of rethrowing it.
 */
package com.tormera.app_utils.extension

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri

fun Context.copy(text: String?) {
    val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    // The same text is used as both the clip's label and its content.
    val clip = ClipData.newPlainText(text, text)
    clipboard.setPrimaryClip(clip)
}

fun Context.openUrl(link: String?) {
    // isTrue() turns the nullable result of the safe call into false, so a null link skips both
    // scheme branches and reaches the ACTION_VIEW branch.
    if (link?.startsWith("mailto:").isTrue()) {
        sendEmail(link?.replace(oldValue = "mailto:", newValue = ""))

    } else if (link?.startsWith("tel:").isTrue()) {
        phoneCall(link?.replace(oldValue = "tel:", newValue = ""))

    } else {
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
        } catch (exception: Exception) {
            print(exception.localizedMessage)
        }
    }
}

fun Context.phoneCall(number: String?) {
    try {
        val intent = Intent(Intent.ACTION_DIAL)
        intent.data = Uri.parse("tel:$number")
        // FLAG_ACTIVITY_NEW_TASK lets the launch work from a non-Activity context, such as the
        // application context.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
    } catch (exception: Exception) {
        print(exception.localizedMessage)
    }
}

fun Context.sendEmail(email: String?) {
    try {
        val intent = Intent(Intent.ACTION_SENDTO)
        intent.data = Uri.parse("mailto:$email")
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
    } catch (exception: Exception) {
        print(exception.localizedMessage)
    }
}

fun Context.shareText(text: String? = null, title: String? = null) {
    try {
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.type = "text/plain"
        shareIntent.putExtra(Intent.EXTRA_TEXT, text)
        startActivity(Intent.createChooser(shareIntent, title))
    } catch (exception: Exception) {
        print(exception.localizedMessage)
    }
}

fun Context.statusBarHeight(): Int {
    var result = 0
    val resourceId: Int =
        resources.getIdentifier(
            "status_bar_height",
            "dimen",
            "android"
        )

    // getIdentifier returns 0 when the platform has no such dimension, so the method then returns
    // 0 pixels.
    if (resourceId > 0) {
        result = resources.getDimensionPixelSize(resourceId)
    }

    return result
}
