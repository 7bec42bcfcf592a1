/*
 * Rebuilds a ParkingTnc from two size-prefixed lists read one after the other, both filled through
 * ParkingTnc.class. Unlike the other creators here, neither list has a null flag before it, so
 * both come back as lists, empty when their size is 0.
 */
package app.parking;

import android.os.Parcel;
import android.os.Parcelable;

import app.badge.ParcelUtils;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class ItemPairCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      Intrinsics.checkNotNullParameter(parcel, "parcel");
      int size = parcel.readInt();
      ArrayList first = new ArrayList(size);
      int index = 0;

      while(index != size) {
         index = ParcelUtils.readItemsWithClass(Parking.ParkingTnc.class, parcel, first, index, 1);
      }

      size = parcel.readInt();
      ArrayList second = new ArrayList(size);

      for(index = 0; index != size; index = ParcelUtils.readItemsWithClass(Parking.ParkingTnc.class, parcel, second, index, 1)) {
      }

      return new Parking.ParkingTnc(first, second);
   }

   @Override
   public final Object[] newArray(int size) {
      return new Parking.ParkingTnc[size];
   }
}
