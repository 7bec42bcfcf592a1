/*
 * Carries the registration success screen's single argument and rebuilds it from a navigation
 * bundle, failing when the name cannot be read.
 */
package com.weldavik.app.view.register

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The argument of the registration success screen: the new member's name (ActionRegisterSuccess).
 */
data class RegisterSuccessFragmentArgs(
  val name: String
) : NavArgs {
  public companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): RegisterSuccessFragmentArgs {
      bundle.setClassLoader(RegisterSuccessFragmentArgs::class.java.classLoader)
      // A missing key and a stored null both end in the exception, since getString returns null
      // for either.
      val __name : String = bundle.getString("name")
        ?: throw IllegalArgumentException("Required argument \"name\" is missing or null")
      return RegisterSuccessFragmentArgs(__name)
    }
  }
}
