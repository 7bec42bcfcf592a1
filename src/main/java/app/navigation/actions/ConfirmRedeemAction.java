/*
 * Describes one navigation step to the redeem-confirmation destination, carrying a request key, a
 * point total and a price. getActionId supplies the destination id, and a() packs the three fields
 * into a Bundle under keys spelled like the fields, so the receiving side must read "requestKey",
 * "point" and "price". Equality, hashing and toString all cover the same three fields.
 */
package app.navigation.actions;

import U0.F_2;

import com.weldavik.app.R;

import kotlin.jvm.internal.Intrinsics;

import app.flow.collect.TextBuilderUtils;

import android.os.Bundle;

public final class ConfirmRedeemAction implements F_2 {
    public final String requestKey;
    public final int point;
    public final float price;

    @Override
    public final int getActionId() {
        return R.id.action_to_confirm_redeem;
    }

    public ConfirmRedeemAction(String requestKey, int point, float price) {
        this.requestKey = requestKey;
        this.point = point;
        this.price = price;
    }

    @Override
    public final Bundle a() {
        Bundle bundle = new Bundle();
        bundle.putString("requestKey", this.requestKey);
        bundle.putInt("point", this.point);
        bundle.putFloat("price", this.price);
        return bundle;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ConfirmRedeemAction)) {
            return false;
        }
        ConfirmRedeemAction confirmRedeemAction = (ConfirmRedeemAction) obj;
        // Float.compare treats two NaN prices as equal and 0.0f and -0.0f as different, unlike ==.
        return Intrinsics.areEqual(this.requestKey, confirmRedeemAction.requestKey) && this.point == confirmRedeemAction.point && Float.compare(this.price, confirmRedeemAction.price) == 0;
    }

    public final int hashCode() {
        return Float.hashCode(this.price) + TextBuilderUtils.combineHash(this.point, this.requestKey.hashCode() * 31, 31);
    }

    public final String toString() {
        return "ActionToConfirmRedeem(requestKey=" + this.requestKey + ", point=" + this.point + ", price=" + this.price + ")";
    }
}
