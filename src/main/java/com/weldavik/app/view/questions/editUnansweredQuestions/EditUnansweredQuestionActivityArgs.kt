/*
 * Holds the one required boolean argument, fromHome, and moves it into and out of a Bundle or a
 * SavedStateHandle under the key "fromHome". The write side and the read side must use exactly
 * that key string. If they differ, the read side finds no key and throws.
 */
package com.weldavik.app.view.questions.editUnansweredQuestions

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class EditUnansweredQuestionActivityArgs(
  val fromHome: Boolean
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putBoolean("fromHome", this.fromHome)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("fromHome", this.fromHome)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): EditUnansweredQuestionActivityArgs {
      // The bundle's class loader is set to this class's loader before anything is read, so that
      // any parcelled contents can unmarshal.
      bundle.setClassLoader(EditUnansweredQuestionActivityArgs::class.java.classLoader)
      val __fromHome : Boolean
      // There is no fallback value. A bundle without the key throws here rather than quietly
      // giving the false that getBoolean would return.
      if (bundle.containsKey("fromHome")) {
        __fromHome = bundle.getBoolean("fromHome")
      } else {
        throw IllegalArgumentException("Required argument \"fromHome\" is missing and does not have an android:defaultValue")
      }
      return EditUnansweredQuestionActivityArgs(__fromHome)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): EditUnansweredQuestionActivityArgs {
      val __fromHome : Boolean?
      if (savedStateHandle.contains("fromHome")) {
        __fromHome = savedStateHandle["fromHome"]
        // A SavedStateHandle can hold a key whose value is null. The contains check alone
        // therefore does not promise a usable boolean, so null is rejected separately.
        if (__fromHome == null) {
          throw IllegalArgumentException("Argument \"fromHome\" of type boolean does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"fromHome\" is missing and does not have an android:defaultValue")
      }
      return EditUnansweredQuestionActivityArgs(__fromHome)
    }
  }
}
