/*
 * An inbox action that Gson parses from JSON and that is passed between Android components as a
 * Parcelable.
 */
package app.inbox.model

import android.os.Parcel
import android.os.Parcelable
import app.happenings.detail.MultiTypeParcelCreator
import com.google.gson.annotations.SerializedName

data class InboxAction(
    @SerializedName("type")
    val type: ActionType,
    @SerializedName("url")
    val url: String,
    @SerializedName("name")
    val name: String
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * Writes the type as its name string, then the url and the name, so reading must take the
     * three strings in this order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(type.name)
        out.writeString(url)
        out.writeString(name)
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<InboxAction> = MultiTypeParcelCreator(4)
    }
}
