/*
 * Carries a store plus its suggested stores, filled by Gson through the SerializedName keys and
 * sent between Android components as a Parcelable. The write and read sides must keep the same
 * field order.
 */
package app.model.storedetail

import android.os.Parcel
import android.os.Parcelable
import com.weldavik.app.model.store.Store
import com.google.gson.annotations.SerializedName

public data class StoreDetail(
  @field:SerializedName("store") public val store: Store? = null,
  @field:SerializedName("suggested") public val suggestedStores: List<Store>? = null
) : Parcelable {

  override fun writeToParcel(out: Parcel, flags: Int) {
    val store = store
    // Each nullable field gets a 0/1 flag first, so a list of two stores writes 1, then 2, then
    // both stores.
    if (store == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      store.writeToParcel(out, flags)
    }
    val suggestedStores = suggestedStores
    if (suggestedStores == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      out.writeInt(suggestedStores.size)
      for (item in suggestedStores) {
        item.writeToParcel(out, flags)
      }
    }
  }

  override fun describeContents(): Int = 0

  public companion object {
    @JvmField
    public val CREATOR: Parcelable.Creator<StoreDetail> = object : Parcelable.Creator<StoreDetail> {
      // Arguments are evaluated left to right, matching the write order: the store's flag and
      // store, then the list's flag, size and items.
      override fun createFromParcel(source: Parcel): StoreDetail = StoreDetail(
        if (source.readInt() == 0) null else Store.CREATOR.createFromParcel(source),
        if (source.readInt() == 0) null else List(source.readInt()) { Store.CREATOR.createFromParcel(source) }
      )

      override fun newArray(size: Int): Array<StoreDetail?> = arrayOfNulls(size)
    }
  }
}
