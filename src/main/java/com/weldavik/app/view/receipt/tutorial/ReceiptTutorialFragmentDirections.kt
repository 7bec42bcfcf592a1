/*
 * Offers one action, R.id.action_to_points_registration, wrapped in ActionOnlyNavDirections so it
 * carries no arguments.
 */
package com.weldavik.app.view.receipt.tutorial

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.weldavik.app.R

class ReceiptTutorialFragmentDirections private constructor() {
  companion object {
    fun actionToPointsRegistration(): NavDirections =
        ActionOnlyNavDirections(R.id.action_to_points_registration)
  }
}
