/*
 * Builds the reminder screen's two actions. ActionReminderToUsage carries the isFirstAccess flag
 * under that key, while the points-registration action passes only its id with no arguments.
 */
package com.weldavik.app.view.receipt.tutorial

import android.os.Bundle

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.weldavik.app.R

class ReceiptTutorialReminderFragmentDirections private constructor() {
  data class ActionReminderToUsage(
    val isFirstAccess: Boolean
  ) : NavDirections {
    override val actionId: Int = R.id.action_reminder_to_usage

    /**
     * The getter builds a new Bundle on every access, so changing one returned Bundle does not
     * affect later reads or the action itself.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("isFirstAccess", this.isFirstAccess)
        return result
      }
  }

  companion object {
    fun actionReminderToUsage(isFirstAccess: Boolean): NavDirections =
        ActionReminderToUsage(isFirstAccess)

    fun actionToPointsRegistration(): NavDirections =
        ActionOnlyNavDirections(R.id.action_to_points_registration)
  }
}
