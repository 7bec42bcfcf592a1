/*
 * Builds navigation requests that lead from the register screen to the Facebook or WeChat
 * migration screens. Each request pairs an account id with a SocialMedia value. The factories
 * create the requests, a navigation controller consumes them, and the target screen unpacks the
 * resulting Bundle. The two classes share the same argument logic and differ only in their action
 * id.
 */
package com.weldavik.app

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.weldavik.app.model.enums.SocialMedia
import java.io.Serializable

class NavigationRegisterDirections private constructor() {
  /**
   * equals and hashCode cover id and socialMedia only, because actionId is not a constructor
   * parameter.
   */
  data class ActionRegisterToMigrateFacebook(
    val id: String,
    val socialMedia: SocialMedia
  ) : NavDirections {
    override val actionId: Int get() = R.id.action_register_to_migrate_facebook

    /**
     * Every access allocates a new Bundle, so changing the returned one does not change the
     * request.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("id", this.id)
      // Parcelable is checked before Serializable, so a type that implements both is stored with
      // putParcelable.
      if (Parcelable::class.java.isAssignableFrom(SocialMedia::class.java)) {
        result.putParcelable("socialMedia", this.socialMedia as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(SocialMedia::class.java)) {
        result.putSerializable("socialMedia", this.socialMedia as Serializable)
      } else {
        // If SocialMedia implements neither interface, navigation with this request fails each
        // time, because arguments throws on every read.
        throw UnsupportedOperationException(SocialMedia::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  data class ActionRegisterToMigrateWechat(
    val id: String,
    val socialMedia: SocialMedia
  ) : NavDirections {
    override val actionId: Int get() = R.id.action_register_to_migrate_wechat

    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("id", this.id)
      if (Parcelable::class.java.isAssignableFrom(SocialMedia::class.java)) {
        result.putParcelable("socialMedia", this.socialMedia as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(SocialMedia::class.java)) {
        result.putSerializable("socialMedia", this.socialMedia as Serializable)
      } else {
        throw UnsupportedOperationException(SocialMedia::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  companion object {
    fun actionRegisterToMigrateFacebook(id: String, socialMedia: SocialMedia): NavDirections =
        ActionRegisterToMigrateFacebook(id, socialMedia)

    /**
     * The same SocialMedia value is passed on unchanged. Nothing here checks that it matches the
     * WeChat route.
     */
    fun actionRegisterToMigrateWechat(id: String, socialMedia: SocialMedia): NavDirections =
        ActionRegisterToMigrateWechat(id, socialMedia)
  }
}
