/*
 * Offers the pre-login choice between registering and logging in, plus an app-bar action that
 * leaves the flow. onAttach casts the host to PortalCallback so the app-bar action can call
 * finishWithRefresh on it. The two buttons navigate inside this fragment's navigation graph.
 */
package com.weldavik.app.view.register

import android.content.Context
import androidx.navigation.fragment.findNavController
import com.weldavik.app.databinding.FragmentPortalBinding
import com.weldavik.app.R
import extensions.actionClicks
import app.view.base.BaseFragment
import com.weldavik.app.widget.base.observable.clicks
import registration.PortalCallback
import app.screen.TrackingName

class PortalFragment : BaseFragment<FragmentPortalBinding>() {
    override val screen = TrackingName.VIEW_PRELOGIN_AUTH
    private val tag = PortalFragment::class.java.simpleName
    lateinit var callback: PortalCallback

    override fun onViewsReady() {
        binding.appBar.actionClicks().subscribe { callback.finishWithRefresh() }
        binding.topButton.clicks().subscribe { findNavController().navigate(R.id.action_to_register) }
        binding.bottomButton.clicks().subscribe { findNavController().navigate(R.id.action_to_login) }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // A host that is not a PortalCallback fails here, at attach time, instead of leaving
            // callback uninitialised until the first app-bar click.
            callback = context as PortalCallback
        } catch (e: ClassCastException) {
            throw ClassCastException("must be implement fragment callback")
        }
    }

    override val screenType: TrackingName get() = screen
    override val screenName: String get() = tag
}
