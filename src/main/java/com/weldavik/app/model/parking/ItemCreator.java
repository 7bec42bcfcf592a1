/*
 * Rebuilds a Car by reading each constructor argument from the Parcel in order, since Java
 * evaluates arguments left to right. Optional ParkingDetail, PaymentMethod and SuspendType follow
 * an int flag where 0 means null, enums are stored by name, and four booleans are ints where
 * nonzero means true.
 */
package com.weldavik.app.model.parking;

import android.os.Parcel;
import android.os.Parcelable;

import com.weldavik.app.model.wallet.PaymentMethod;

import kotlin.jvm.internal.Intrinsics;

public final class ItemCreator implements Parcelable.Creator<Car> {
   @Override
   public final Car createFromParcel(Parcel parcel) {
      Intrinsics.checkNotNullParameter(parcel, "parcel");
      return new Car(parcel.readInt(), parcel.readString(), Car.VerificationType.valueOf(parcel.readString()), parcel.readString(), parcel.readInt() == 0 ? null : ParkingDetail.CREATOR.createFromParcel(parcel), parcel.readInt() == 0 ? null : PaymentMethod.CREATOR.createFromParcel(parcel), parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() == 0 ? null : Car.SuspendType.valueOf(parcel.readString()));
   }

   @Override
   public final Car[] newArray(int size) {
      return new Car[size];
   }
}
