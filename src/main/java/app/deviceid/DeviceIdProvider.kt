/*
 * Puts many small single-method interfaces on one class, with some behaviour chosen by the integer
 * mode, and keeps process-wide state in its companion for device identifier lookups. getInstance
 * must run first. It stores the application context, creates the singleton, starts the
 * SqlWorkThread handler thread and reads whether the system reports identifier support.
 * queryIdentifier then posts a request message to that worker, blocks on lock for up to two
 * seconds and reads the answer from pendingId. The companion also hashes strings and validates
 * event names against a shared cache of names already accepted.
 */
package app.deviceid

import A5.g_2
import D2.a_2
import D2.c_2
import Nf.V_2
import Tf.t_2
import android.content.Context
import android.database.Cursor
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Bundle
import android.os.HandlerThread
import android.os.ParcelFileDescriptor
import android.os.SystemClock
import android.util.Log
import ig.l_2
import ig.o_2
import m4.p_2
import n4.e_2
import java.io.UnsupportedEncodingException
import java.nio.charset.Charset
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.ArrayDeque
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import java.util.regex.Pattern

/**
 * The mode is fixed at construction, and only toString (24) and v (7) branch on it; every other
 * override behaves the same in all modes.
 */
class DeviceIdProvider(@JvmField val mode: Int) : ae.d_2, L7.q_2, Tf.u_2, U2.h_2, X2.a_2, U4.b_2, Q0.b_2,
    d3.G_2, f2.a_2, io.sentry.android.core.E_2, j3.m_2, w5.b_2 {

    /**
     * Drops both extra arguments, so the result equals DeviceIdProvider(mode).
     */
    constructor(ignoredFirst: Any?, mode: Int, ignoredSecond: Any?) : this(mode)

    /**
     * Always builds mode 15; the storage manager argument is not kept.
     */
    constructor(storageManager: o_2) : this(15) {
        l_2.d
        ConcurrentHashMap<Any, Any>(3, 1.0f, 2)
    }

    companion object {
        @JvmField
        @Volatile
        var instance: DeviceIdProvider? = null
        @JvmField
        @Volatile
        var secondaryInstance: DeviceIdProvider? = null
        @JvmField
        var context: Context? = null
        @JvmField
        var helper: c_2? = null
        @JvmField
        var supported: Boolean = false

        @JvmField
        @Volatile
        var contextHolder: a_2? = null
        @JvmField
        var workHandler: g_2? = null
        @JvmField
        var workThread: HandlerThread? = null
        /**
         * Receives pendingId after a timely type 0 query; no other type writes it.
         */
        @JvmField
        var resultId: String? = null
        /**
         * Answer slot read by queryIdentifier after it wakes; types 0, 1, 2 and 4 each leave it
         * null afterwards, and type 0 first copies it to resultId.
         */
        @JvmField
        var pendingId: String? = null
        /**
         * Serializes queries and is waited on for the answer, so any thread that notifies must
         * synchronize on this same object.
         */
        @JvmField
        val lock = Any()

        @JvmStatic
        fun detectIdentifierSupport() {
            // Starts empty so that a failure before the property is read leaves supported false.
            var value: String? = ""
            try {
                try {
                    val clazz = Class.forName("android.os.SystemProperties")
                    val method = clazz.getMethod("get", String::class.java, String::class.java)
                    // SystemProperties is hidden from the public SDK, so it is reached by
                    // reflection; an unset property comes back as "unknown".
                    value = method.invoke(clazz, "persist.sys.identifierid.supported", "unknown") as String?
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } catch (e: Throwable) {
                // any other failure leaves the value empty
            }
            // Only an exact "1" sets support; "unknown", null, or the empty value left by a failed
            // read all give false.
            supported = "1" == value
        }

        @JvmStatic
        fun getInstance(ctx: Context): DeviceIdProvider {
            // The first call creates the singleton and keeps the application context rather than
            // ctx, so an activity passed in is not retained.
            if (instance == null) {
                synchronized(DeviceIdProvider::class.java) {
                    context = ctx.applicationContext
                    instance = DeviceIdProvider(0)
                }
            }
            // Worker setup is tracked separately through contextHolder, so the thread, handler,
            // holder and support flag are built on a call that finds it null.
            if (contextHolder == null) {
                synchronized(DeviceIdProvider::class.java) {
                    context = ctx.applicationContext
                    val thread = HandlerThread("SqlWorkThread")
                    workThread = thread
                    thread.start()
                    workHandler = g_2(thread.looper, 3, false)
                    val holder = a_2()
                    holder.a = context
                    contextHolder = holder
                    detectIdentifierSupport()
                }
            }
            // Non-null here because the first block assigns it whenever it was null.
            return instance!!
        }

        @JvmStatic
        fun queryIdentifier(type: Int, id: String?) {
            synchronized(lock) {
                // The cast fails if getInstance has not run yet, since workHandler is still null
                // then.
                val msg = (workHandler as g_2).obtainMessage()
                msg.what = 11
                val bundle = Bundle()
                bundle.putInt("type", type)
                // Only types 1 and 2 carry an app id; the other types send the type alone.
                if (type == 1 || type == 2) {
                    bundle.putString("appid", id)
                }
                msg.data = bundle
                (workHandler as g_2).sendMessage(msg)

                // wait up to two seconds for the answer
                val startTime = SystemClock.uptimeMillis()
                // wait releases lock while blocked, which lets another thread enter it to store
                // pendingId and notify; the rest of the request holds lock, so queries run one at
                // a time.
                try {
                    (lock as java.lang.Object).wait(2000)
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                }
                val elapsed = SystemClock.uptimeMillis() - startTime
                // The timeout is judged by elapsed time, not by how wait returned: a wakeup after
                // 150 ms gives 150 < 2000 and reads the answer, while 2000 ms or more only logs
                // and leaves pendingId untouched.
                if (elapsed >= 2000) {
                    Log.d("", "query timeout")
                } else {
                    // Types other than 0, 1, 2 and 4 read nothing and leave pendingId as it is.
                    when (type) {
                        0 -> {
                            resultId = pendingId
                            pendingId = null
                        }
                        1 -> {
                            if (pendingId == null) Log.e("", "get vaid failed")
                            else pendingId = null
                        }
                        2 -> {
                            if (pendingId == null) Log.e("", "get aaid failed")
                            else pendingId = null
                            pendingId = null
                        }
                        4 -> pendingId = null
                    }
                }
            }
        }

        @JvmStatic
        fun hashString(input: String?): String {
            // Errors map to fixed strings, "0" for a missing algorithm and "1" for an encoding
            // failure, so callers get a string instead of those exceptions; a null input still
            // throws from the !! because that error is not caught.
            return try {
                val digest = MessageDigest.getInstance("")
                val bytes = input!!.toByteArray(Charset.forName("UTF-8"))
                digest.update(bytes, 0, bytes.size)
                v4.d_2.a(digest.digest())
            } catch (e: NoSuchAlgorithmException) {
                "0"
            } catch (e: UnsupportedEncodingException) {
                "1"
            }
        }

        @JvmStatic
        fun validateIdentifier(name: String?) {
            // Null, empty, or longer than 40 characters is rejected first: a 41-character name
            // throws, while a 40-character one goes on.
            if (name.isNullOrEmpty() || name.length > 40) {
                throw p_2(String.format(Locale.ROOT, "Identifier '%s' must be less than %d characters", name ?: "<None Provided>", 40))
            }
            // The shared name cache is read and written under its own monitor, and names already
            // in it skip the pattern check.
            val contains = synchronized(e_2.f) {
                e_2.f.contains(name)
            }
            if (!contains) {
                if (!Pattern.compile("").matcher(name).matches()) {
                    throw p_2(String.format("Skipping event named '%s' due to illegal name - must be under 40 chars and alphanumeric, _, - or space, and not start with a space or hyphen.", name))
                }
                // Accepted names are cached, so later calls with the same name return right after
                // the lookup.
                synchronized(e_2.f) {
                    e_2.f.add(name)
                }
            }
        }
    }

    /**
     * Returns the first row's value from a content provider, or null when the query gives no
     * cursor or no rows; any returned cursor is closed after reading.
     */
    override fun g(ctx: Context): String? {
        var oaid: String? = null
        val cursor: Cursor? = ctx.contentResolver.query(Uri.parse("content://cn.nubia.provider.deviceid.dataid/oaid"), null, null, null, null)
        if (cursor != null) {
            if (cursor.moveToNext()) {
                oaid = cursor.getString(cursor.getColumnIndex("device_ids_grndid"))
            }
            cursor.close()
        }
        return oaid
    }

    override fun j() {}

    override fun a(data: ByteArray, value: Any?, digest: MessageDigest) {
    }

    override fun b(w: Int, h: Int, config: Bitmap.Config): Bitmap {
        return Bitmap.createBitmap(w, h, config)
    }

    /**
     * Same as b: both return a new bitmap of the given size and config.
     */
    override fun c(w: Int, h: Int, config: Bitmap.Config): Bitmap {
        return Bitmap.createBitmap(w, h, config)
    }

    /**
     * The bitmap is recycled, so the caller must not draw it afterwards.
     */
    override fun d(bitmap: Bitmap) {
        bitmap.recycle()
    }

    override fun e(ctx: Context, key: String): Int {
        return w5.d_2.a(ctx, key)
    }

    override fun get(): Any {
        return "com.google.android.datatransport.events"
    }

    /**
     * pfd must be a ParcelFileDescriptor; any other type throws ClassCastException.
     */
    override fun f(retriever: MediaMetadataRetriever, pfd: Any) {
        retriever.setDataSource((pfd as ParcelFileDescriptor).fileDescriptor)
    }

    /**
     * Both branches pass defVal through unchanged, so this equals w5.d_2.d(ctx, key, defVal).
     */
    override fun k(ctx: Context, key: String, defVal: Boolean): Int {
        return if (defVal) w5.d_2.d(ctx, key, true)
        else w5.d_2.d(ctx, key, false)
    }

    override fun h(enteredText: String) {
    }

    /**
     * Returns a new, empty deque on each call.
     */
    override fun A(): Any {
        return ArrayDeque<Any>()
    }

    override fun i(param: Int) {
    }

    override fun toString(): String {
        return when (mode) {
            24 -> "EmptyAction"
            else -> super.toString()
        }
    }

    /**
     * Mode 7 hands the mapping to another function; every other mode maps 0, 1 and 2 to IN, OUT
     * and INV and returns null for any other value.
     */
    override fun v(value: Int): t_2? {
        return when (mode) {
            7 -> Nf.c_2.a(value)
            else -> when (value) {
                0 -> V_2.IN
                1 -> V_2.OUT
                2 -> V_2.INV
                else -> null
            }
        }
    }
}
