/*
 * Builds navigation requests that lead from the login screen to the Facebook or WeChat migration
 * screens, each carrying an account id and a SocialMedia value. Callers get a request from a
 * companion factory and hand it to a navigation controller. The destination then reads the Bundle
 * built by arguments. The two request classes differ only in their action id.
 */
package com.weldavik.app

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.weldavik.app.model.enums.SocialMedia
import java.io.Serializable

/**
 * The private constructor means only the nested classes and the companion factories are usable.
 */
class NavigationLoginDirections private constructor() {
  data class ActionLoginToMigrateFacebook(
    val id: String,
    val socialMedia: SocialMedia
  ) : NavDirections {
    override val actionId: Int get() = R.id.action_login_to_migrate_facebook

    /**
     * A new Bundle is built on every read. The receiving screen must read the same "id" and
     * "socialMedia" keys.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("id", this.id)
      // The check depends only on the SocialMedia class, so every call takes the same branch. An
      // enum passes the Serializable test, because Java enums implement Serializable.
      if (Parcelable::class.java.isAssignableFrom(SocialMedia::class.java)) {
        result.putParcelable("socialMedia", this.socialMedia as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(SocialMedia::class.java)) {
        result.putSerializable("socialMedia", this.socialMedia as Serializable)
      } else {
        // This is thrown when arguments is read, not when the request is built.
        throw UnsupportedOperationException(SocialMedia::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  data class ActionLoginToMigrateWechat(
    val id: String,
    val socialMedia: SocialMedia
  ) : NavDirections {
    override val actionId: Int get() = R.id.action_login_to_migrate_wechat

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
    fun actionLoginToMigrateFacebook(id: String, socialMedia: SocialMedia): NavDirections =
        ActionLoginToMigrateFacebook(id, socialMedia)

    /**
     * The return type is NavDirections, so callers see only the interface and not the concrete
     * class.
     */
    fun actionLoginToMigrateWechat(id: String, socialMedia: SocialMedia): NavDirections =
        ActionLoginToMigrateWechat(id, socialMedia)
  }
}
