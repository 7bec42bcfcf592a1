/*
 * Rebuilds a Parking from a Parcel by reading, in a fixed order, an int id, an optional list of
 * ParkingTab, an optional list of ParkingLocation and an optional ParkingTnc. Each optional value
 * is preceded by an int flag where 0 means null, and each present list by its size, so the writer
 * must emit the same order.
 */
package app.parking;

import android.os.Parcel;
import android.os.Parcelable;

import app.badge.ParcelUtils;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class ItemListCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      Intrinsics.checkNotNullParameter(parcel, "parcel");
      int id = parcel.readInt();
      Object tnc = null;
      ArrayList tabs;
      if (parcel.readInt() == 0) {
         tabs = null;
      } else {
         int size = parcel.readInt();
         tabs = new ArrayList(size);
         int index = 0;

         // The helper returns the next index and the loop ends when that reaches size; a size of 0
         // gives an empty list, not null.
         while(index != size) {
            index = ParcelUtils.readItemsWithCreator(ParkingTab.CREATOR, parcel, tabs, index, 1);
         }
      }

      ArrayList locations;
      if (parcel.readInt() == 0) {
         locations = null;
      } else {
         int size = parcel.readInt();
         locations = new ArrayList(size);
         int index = 0;

         while(index != size) {
            index = ParcelUtils.readItemsWithCreator(ParkingLocation.CREATOR, parcel, locations, index, 1);
         }
      }

      if (parcel.readInt() != 0) {
         tnc = Parking.ParkingTnc.CREATOR.createFromParcel(parcel);
      }

      return new Parking(id, tabs, locations, (Parking.ParkingTnc)tnc);
   }

   @Override
   public final Object[] newArray(int size) {
      return new Parking[size];
   }
}
