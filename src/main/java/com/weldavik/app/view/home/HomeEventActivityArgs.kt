/*
 * Carries one required integer, "id", to and from the two containers the navigation library uses:
 * a Bundle and a SavedStateHandle. The to- functions write it under the key "id" and the
 * companion's from- functions read it back under the same key, so the key must match in all four
 * places.
 */
package com.weldavik.app.view.home

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class HomeEventActivityArgs(
	val id: Int
) : NavArgs {
	@Suppress("CanBeVal")
	fun toBundle(): Bundle {
		val result = Bundle()
		result.putInt("id", this.id)
		return result
	}

	@Suppress("CanBeVal")
	fun toSavedStateHandle(): SavedStateHandle {
		val result = SavedStateHandle()
		result["id"] = this.id
		return result
	}

	companion object {
		@JvmStatic
		@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
		fun fromBundle(bundle: Bundle): HomeEventActivityArgs {
			bundle.setClassLoader(HomeEventActivityArgs::class.java.classLoader)
			val __id : Int
			// containsKey is checked first because getInt returns 0 for an absent key, which would
			// otherwise pass as a real id.
			if (bundle.containsKey("id")) {
				__id = bundle.getInt("id")
			} else {
				throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
			}
			return HomeEventActivityArgs(__id)
		}

		@JvmStatic
		@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
		fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): HomeEventActivityArgs {
			val __id : Int?
			if (savedStateHandle.contains("id")) {
				// The handle's get returns a nullable value, so an entry stored as null is
				// rejected here rather than unboxed into the non-null Int field.
				__id = savedStateHandle["id"]
				if (__id == null) {
					throw IllegalArgumentException("Argument \"id\" of type integer does not support null values")
				}
			} else {
				throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
			}
			return HomeEventActivityArgs(__id)
		}
	}
}
