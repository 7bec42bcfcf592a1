/*
 * Navigation directions to R.id.start_destination_coupon carrying a single int car index, which
 * getArguments writes to a new Bundle under key "carIndex". equals compares only that index, and
 * hashCode returns Integer.hashCode of it, which is the index itself. Instances with the same
 * index are therefore equal and hash alike.
 */
package app.navigation;

import androidx.navigation.NavDirections;

import android.os.Bundle;

import app.flow.collect.TextBuilderUtils;

import com.weldavik.app.R;

public final class StartDestinationCouponAction implements NavDirections {
  /**
   * It is a plain int, so no null handling is needed anywhere in the class.
   */
  public final int carIndex;

  public StartDestinationCouponAction(int carIndex) {
    this.carIndex = carIndex;
  }

  @Override
  public final Bundle getArguments() {
    Bundle result = new Bundle();

    result.putInt("carIndex", this.carIndex);


    return result;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    } else {
      StartDestinationCouponAction other;
      if (o instanceof StartDestinationCouponAction) {
        other = (StartDestinationCouponAction)o;
        if (this.carIndex == other.carIndex) {
          return true;
        }

        return false;
      } else {
        return false;
      }
    }
  }

  @Override
  public final int getActionId() {
    return R.id.start_destination_coupon;
  }

  @Override
  public final int hashCode() {
    return Integer.hashCode(this.carIndex);
  }

  @Override
  public final String toString() {
    return TextBuilderUtils.appendAndFinish(new StringBuilder("StartDestinationCoupon(carIndex="), this.carIndex, ")");
  }
}
