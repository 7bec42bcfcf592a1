/*
 * Carries one required boolean, fromHome, for the completed-edit fragment and converts it both
 * ways between the data class, a Bundle and a SavedStateHandle. Each reader throws
 * IllegalArgumentException when the value cannot be recovered.
 */
package com.weldavik.app.view.questions.editUnansweredQuestions

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class EditUnansweredQuestionCompletedFragmentArgs(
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
    fun fromBundle(bundle: Bundle): EditUnansweredQuestionCompletedFragmentArgs {
      // The class loader is set on the bundle before it is read, so that parcelled contents
      // unmarshal against this class's loader.
      bundle.setClassLoader(EditUnansweredQuestionCompletedFragmentArgs::class.java.classLoader)
      val __fromHome : Boolean
      if (bundle.containsKey("fromHome")) {
        // This line runs only after containsKey succeeds, so a false result here comes from the
        // bundle and is not getBoolean's fallback.
        __fromHome = bundle.getBoolean("fromHome")
      } else {
        throw IllegalArgumentException("Required argument \"fromHome\" is missing and does not have an android:defaultValue")
      }
      return EditUnansweredQuestionCompletedFragmentArgs(__fromHome)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        EditUnansweredQuestionCompletedFragmentArgs {
      val __fromHome : Boolean?
      if (savedStateHandle.contains("fromHome")) {
        __fromHome = savedStateHandle["fromHome"]
        // The handle's get returns a nullable value, so a key that is present but stored as null
        // still fails here.
        if (__fromHome == null) {
          throw IllegalArgumentException("Argument \"fromHome\" of type boolean does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"fromHome\" is missing and does not have an android:defaultValue")
      }
      return EditUnansweredQuestionCompletedFragmentArgs(__fromHome)
    }
  }
}
