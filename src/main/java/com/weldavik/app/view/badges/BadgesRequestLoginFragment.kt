/*
 * Shows a login-required page whose login and register buttons forward to the host activity's
 * LoginCallback, which onAttach takes by casting the context; a host that does not implement it
 * fails with a ClassCastException at attach, before onViewsReady subscribes the clicks.
 */
package com.weldavik.app.view.badges

import android.content.Context
import com.weldavik.app.databinding.ViewBadgesLoginRequiredBinding
import common.LoginCallback
import app.screen.TrackingName
import app.view.base.BaseFragment
import com.weldavik.app.widget.base.observable.clicks

class BadgesRequestLoginFragment : BaseFragment<ViewBadgesLoginRequiredBinding>() {

  private val trackingName = TrackingName.VIEW_BADGES_COMPLETED

  /**
   * Same screen name and type as the completed-badges list, so both second-page variants report
   * alike.
   */
  private val trackingScreenName = "MyBadgesListFragment"

  override val screenType: TrackingName
    get() = trackingName

  override val screenName: String
    get() = trackingScreenName

  lateinit var callback: LoginCallback

  override fun onViewsReady() {
    binding!!.loginButton.clicks().subscribe { callback.showLogin() }
    binding!!.registerButton.clicks().subscribe { callback.showRegister() }
  }

  override fun onAttach(context: Context) {
    super.onAttach(context)
    try {
      callback = context as LoginCallback
    } catch (e: ClassCastException) {
      throw ClassCastException("must be implement fragment callback")
    }
  }
}
