// Stand-in for the Branch deep-link SDK (deep-link service, not rebuilt): no link server is asked.
// A session reports the link that opened the activity (the intent's data) as its referring link,
// and nothing when the activity was opened without one. Called members only.
package io.branch.referral

import android.app.Activity
import android.content.Context
import android.net.Uri
import org.json.JSONObject

class Branch private constructor(val context: Context) {

    fun interface BranchReferralInitListener {
        fun onInitFinished(referringParams: JSONObject?, error: BranchError?)
    }

    class BranchError(val message: String, val errorCode: Int)

    class InitSessionBuilder internal constructor(private val activity: Activity) {
        private var data: Uri? = null
        private var callback: BranchReferralInitListener? = null

        fun withData(data: Uri?) = apply { this.data = data }

        fun withCallback(callback: BranchReferralInitListener) = apply { this.callback = callback }

        fun init() {
            val params = JSONObject()
            data?.let {
                params.put("~referring_link", it.toString())
                params.put("+clicked_branch_link", true)
            }
            callback?.onInitFinished(params, null)
        }

        fun reInit() = init()
    }

    companion object {
        private var instance: Branch? = null

        @JvmStatic
        fun getAutoInstance(context: Context): Branch =
            instance ?: Branch(context.applicationContext).also { instance = it }

        @JvmStatic
        fun sessionBuilder(activity: Activity) = InitSessionBuilder(activity)
    }
}
