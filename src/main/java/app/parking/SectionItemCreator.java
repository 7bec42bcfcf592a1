/*
 * Rebuilds a ParkingPrices from a Parcel: an optional Integer followed by three optional lists,
 * each filled through ParkingPrices.class. Every value carries a leading int flag where 0 means
 * null, so the reader restores the null-or-present state the writer recorded.
 */
package app.parking;

import android.os.Parcel;
import android.os.Parcelable;

import app.badge.ParcelUtils;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class SectionItemCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      Intrinsics.checkNotNullParameter(parcel, "parcel");
      ArrayList firstList;
      Integer number;
      // The Integer has its own presence flag: 0 leaves number null, and anything else means one
      // more int follows, so flag 1 followed by 42 gives 42.
      if (parcel.readInt() == 0) {
         number = null;
      } else {
         number = parcel.readInt();
      }

      if (parcel.readInt() == 0) {
         firstList = null;
      } else {
         int size = parcel.readInt();
         firstList = new ArrayList(size);
         int index = 0;

         while(index != size) {
            index = ParcelUtils.readItemsWithClass(ParkingTab.ParkingPrices.class, parcel, firstList, index, 1);
         }
      }

      ArrayList secondList;
      if (parcel.readInt() == 0) {
         secondList = null;
      } else {
         int size = parcel.readInt();
         secondList = new ArrayList(size);
         int index = 0;

         while(index != size) {
            index = ParcelUtils.readItemsWithClass(ParkingTab.ParkingPrices.class, parcel, secondList, index, 1);
         }
      }

      ArrayList thirdList;
      if (parcel.readInt() == 0) {
         thirdList = null;
      } else {
         int size = parcel.readInt();
         thirdList = new ArrayList(size);
         int index = 0;

         while(index != size) {
            index = ParcelUtils.readItemsWithClass(ParkingTab.ParkingPrices.class, parcel, thirdList, index, 1);
         }
      }

      // Constructor arguments follow the read order: number first, then the three lists.
      return new ParkingTab.ParkingPrices(number, firstList, secondList, thirdList);
   }

   @Override
   public final Object[] newArray(int size) {
      return new ParkingTab.ParkingPrices[size];
   }
}
