/*
 * Runs one of two background jobs picked by type and hands the result to a waiting thread through
 * the shared objects it was given. Type 0 downloads a JSON document, stores the string found under
 * a key in a Ref holder, and signals a Condition. Any other type builds a Sentry ViewHierarchy
 * from a View, publishes it through an AtomicReference and counts down a latch.
 */
package app.task

import text.TextReader

import android.util.Log
import android.view.View

import io.sentry.ILogger
import io.sentry.SentryLevel
import io.sentry.android.core.ViewHierarchyEventProcessor
import io.sentry.protocol.ViewHierarchy
import io.sentry.protocol.ViewHierarchyNode

import java.io.BufferedReader
import java.io.InputStreamReader
import java.io.Serializable
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicReference
import java.util.concurrent.locks.Condition
import java.util.concurrent.locks.ReentrantLock

import kotlin.concurrent.withLock
import kotlin.jvm.internal.Ref

import org.json.JSONObject

/**
 * The slots are cast per type: for 0, a URL, a Ref.ObjectRef<String?>, the String key, a
 * ReentrantLock and its Condition; otherwise an AtomicReference, a View, a List, a CountDownLatch
 * and an ILogger.
 */
class BackgroundTask(
    val url: Serializable?,
    val textOut: Any?,
    val kid: Any?,
    val lock: Any?,
    val cond: Any?,
    val type: Int
) : Runnable {
    public override fun run() {
        if (type==0) {
            val connection: HttpURLConnection = (this.url as URL).openConnection() as HttpURLConnection
            try {
                val reader =
                    BufferedReader(InputStreamReader(connection.inputStream, Charsets.UTF_8))
                val text: String = TextReader.readAll(reader)

                connection.inputStream.close()
                // optString gives an empty string, not null, when the key is absent.
                val keysArr = JSONObject(text)
                (this.textOut as Ref.ObjectRef<String?>).element = keysArr.optString(this.kid as String)

            } catch (e: Exception) {
                Log.d(OpenIdKeyFetcher::class.java.name, e.message ?: "Error getting public key")
            } finally {
                // Signalling in finally wakes the waiter after success or failure alike; signal
                // needs the lock held and wakes only threads already waiting.
                connection.disconnect()
                (this.lock as ReentrantLock).withLock {
                    (this.cond as Condition).signal()
                }
            }
        }
        else {
            val viewHierarchyNode: ViewHierarchyNode
            val views: ArrayList<ViewHierarchyNode>
            try {
                views = java.util.ArrayList(1)
                val viewHierarchy = ViewHierarchy("android_view_system", views)
                viewHierarchyNode = ViewHierarchyEventProcessor.d(this.textOut as View)
                // The reference is set before the latch is counted down, so a thread released from
                // await sees the finished hierarchy.
                views.add(viewHierarchyNode)
                ViewHierarchyEventProcessor.c(this.textOut, viewHierarchyNode, this.kid as List<Nothing>)
                (this.url as AtomicReference<ViewHierarchy>).set(viewHierarchy)
                (this.lock as CountDownLatch).countDown()
            } catch (e: Throwable) {
                (this.cond as ILogger).log(
                    SentryLevel.ERROR,
                    "Failed to process view hierarchy.",
                    e
                )
            }
        }
    }
}
