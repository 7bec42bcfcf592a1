/*
 * Rebuilds a ParkingTab from a Parcel: an int id and a string, then eight optional lists, then a
 * trailing string. Each list is preceded by an int flag where 0 means null and, when present, by
 * its size. The first five lists and the eighth are filled via ParkingTab.class, the sixth and
 * seventh via the ParkingPrices creator. Reads are purely positional, so any change to field order
 * must be mirrored on the writing side.
 */
package app.parking;

import android.os.Parcel;
import android.os.Parcelable;

import app.badge.ParcelUtils;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class SectionCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      Intrinsics.checkNotNullParameter(parcel, "parcel");
      // The id comes first and the string after it; swapping these two reads would shift every
      // later field.
      int id = parcel.readInt();
      String firstText = parcel.readString();
      int size;
      ArrayList firstList;
      // Flag 0 gives null; any other value means a size and that many items follow, and with size
      // 0 the list is empty but not null.
      if (parcel.readInt() == 0) {
         firstList = null;
      } else {
         size = parcel.readInt();
         firstList = new ArrayList(size);
         int index = 0;

         while(index != size) {
            index = ParcelUtils.readItemsWithClass(ParkingTab.class, parcel, firstList, index, 1);
         }
      }

      ArrayList secondList;
      if (parcel.readInt() == 0) {
         secondList = null;
      } else {
         size = parcel.readInt();
         secondList = new ArrayList(size);
         int index = 0;

         while(index != size) {
            index = ParcelUtils.readItemsWithClass(ParkingTab.class, parcel, secondList, index, 1);
         }
      }

      ArrayList thirdList;
      if (parcel.readInt() == 0) {
         thirdList = null;
      } else {
         size = parcel.readInt();
         thirdList = new ArrayList(size);
         int index = 0;

         while(index != size) {
            index = ParcelUtils.readItemsWithClass(ParkingTab.class, parcel, thirdList, index, 1);
         }
      }

      ArrayList fourthList;
      if (parcel.readInt() == 0) {
         fourthList = null;
      } else {
         size = parcel.readInt();
         fourthList = new ArrayList(size);
         int index = 0;

         while(index != size) {
            index = ParcelUtils.readItemsWithClass(ParkingTab.class, parcel, fourthList, index, 1);
         }
      }

      ArrayList fifthList;
      if (parcel.readInt() == 0) {
         fifthList = null;
      } else {
         size = parcel.readInt();
         fifthList = new ArrayList(size);
         int index = 0;

         while(index != size) {
            index = ParcelUtils.readItemsWithClass(ParkingTab.class, parcel, fifthList, index, 1);
         }
      }

      ArrayList sixthList;
      if (parcel.readInt() == 0) {
         sixthList = null;
      } else {
         size = parcel.readInt();
         sixthList = new ArrayList(size);
         int index = 0;

         while(index != size) {
            // Unlike the other six lists, the sixth and seventh are read with the ParkingPrices
            // creator instead of ParkingTab.class.
            index = ParcelUtils.readItemsWithCreator(ParkingTab.ParkingPrices.CREATOR, parcel, sixthList, index, 1);
         }
      }

      ArrayList seventhList;
      if (parcel.readInt() == 0) {
         seventhList = null;
      } else {
         size = parcel.readInt();
         seventhList = new ArrayList(size);
         int index = 0;

         while(index != size) {
            index = ParcelUtils.readItemsWithCreator(ParkingTab.ParkingPrices.CREATOR, parcel, seventhList, index, 1);
         }
      }

      ArrayList eighthList;
      if (parcel.readInt() == 0) {
         eighthList = null;
      } else {
         size = parcel.readInt();
         eighthList = new ArrayList(size);
         int index = 0;

         while(index != size) {
            index = ParcelUtils.readItemsWithClass(ParkingTab.class, parcel, eighthList, index, 1);
         }
      }

      // The final string is read inside the argument list; Java evaluates arguments left to right,
      // so it is taken after the eighth list, as the last field of the record.
      return new ParkingTab(id, firstText, firstList, secondList, thirdList, fourthList, fifthList, sixthList, seventhList, eighthList, parcel.readString());
   }

   @Override
   public final Object[] newArray(int size) {
      return new ParkingTab[size];
   }
}
