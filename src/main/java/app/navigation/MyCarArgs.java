/*
 * Typed navigation arguments holding a non-null MyCarStartDestination and an int index, rebuilt
 * from a Bundle by fromBundle. Missing keys fall back to MyCarStartDestination.LIST and index 0,
 * while a destination key holding null is refused. The constructor rejects a null destination, and
 * equals, hashCode and toString use both fields.
 */
package app.navigation;

import androidx.navigation.NavArgs;
import app.flow.collect.TextBuilderUtils;
import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;
import android.os.Parcelable;

import com.weldavik.app.view.parking.mycar.MyCarStartDestination;

import java.io.Serializable;

public final class MyCarArgs implements NavArgs {
  public final MyCarStartDestination startDestination;

  public final int index;

  /**
   * Parameter order is index first, then destination, unlike the field order.
   */
  public MyCarArgs(int index, MyCarStartDestination startDestination) {
    Intrinsics.checkNotNullParameter(startDestination, "startDestination");
    this.startDestination = startDestination;
    this.index = index;
  }

  public static final MyCarArgs fromBundle(Bundle bundle) {
    MyCarStartDestination destination;
    if (TextBuilderUtils.hasBundleKey(bundle, "bundle", MyCarArgs.class, "startDestination")) {
      Class destinationClass = MyCarStartDestination.class;
      // Every Java enum is Serializable, so an enum destination type passes this check.
      if(!Parcelable.class.isAssignableFrom(destinationClass) && !Serializable.class.isAssignableFrom(destinationClass)) {
        throw new UnsupportedOperationException(MyCarStartDestination.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }

      // The key is known to be present here, so a null result means a null was stored.
      MyCarStartDestination startDestination = (MyCarStartDestination) bundle.get("startDestination");
      if (startDestination == null) {
        throw new IllegalArgumentException("Argument \"startDestination\" is marked as non-null but was passed a null value.");
      }

      destination = startDestination;
    } else {
      destination = MyCarStartDestination.LIST;
    }

    // For example, a bundle with only startDestination yields index 0.
    return new MyCarArgs(bundle.containsKey("index")?bundle.getInt("index"):0, destination);
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    } else {
      MyCarArgs other;
      if (o instanceof MyCarArgs) {
        other = (MyCarArgs)o;
        if(this.startDestination != other.startDestination) {
          return false;
        }else if(this.index != other.index) {
          return false;
        }else{
          return true;
        }
      }else{
        return false;
      }
    }
  }

  @Override
  public final int hashCode() {
    // No null check is needed because the constructor refuses a null destination. For example,
    // index 2 gives 31 times the destination hash plus 2.
    int destinationHash = this.startDestination.hashCode();
    int indexHash = Integer.hashCode(this.index);
    return destinationHash * 31 + indexHash;
  }

  @Override
  public final String toString() {
    MyCarStartDestination destination = this.startDestination;
    int carIndex = this.index;
    return "NavigationGraphMyCarArgs(startDestination=" + destination + ", index=" + carIndex + ")";
  }
}
