/*
 * A no-argument callback with two modes set by the constructor. Built with a ParkingItemProvider,
 * it returns the provider's item at the stored index as a ParkingItemHolder. Built with a
 * ParkingInfoFragment, it navigates from the hosting ParkingActivity to one of three destinations
 * picked by index 0, 1 or 2 and returns Unit; other indices do nothing. ParkingInfoItemsUpdater
 * creates the fragment-mode callbacks, one per row.
 */
package app.parking3;

import kotlin.Unit;

import com.weldavik.app.view.parking.ParkingActivity;
import com.weldavik.app.view.parking.info.ParkingInfoFragment;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

import navigation.NavigationHelper;

import items.ParkingItemHolder;
import items.ParkingItemProvider;

import kotlin.jvm.functions.Function0;

public final class ParkingInfoCallback extends Lambda implements Function0 {
    /**
     * Position of the item to fetch, or the position that picks a navigation destination.
     */
    public final int index;
    /**
     * 1 for provider lookup, 0 for fragment navigation; invoke checks only zero against non-zero.
     */
    public final int mode;
    /**
     * Either the ParkingItemProvider or the ParkingInfoFragment, cast back according to mode.
     */
    public final Object owner;

    public ParkingInfoCallback(ParkingItemProvider holder, int index) {
        super(0);
        this.mode = 1;
        this.owner = holder;
        this.index = index;
    }

    public ParkingInfoCallback(int index, ParkingInfoFragment holder) {
        super(0);
        this.mode = 0;
        this.index = index;
        this.owner = holder;
    }

    @Override
    public final Object invoke() {
        if (this.mode != 0) {
            // Throws IndexOutOfBoundsException when index is outside the provider's list, and the
            // following check throws if the element is null.
            Object itemHolder = ((ParkingItemProvider) this.owner).getItems().get(this.index);
            Intrinsics.checkNotNullExpressionValue(itemHolder, "get(...)");
            return (ParkingItemHolder) itemHolder;
        } else {
            ParkingInfoFragment parkingInfoFragment = (ParkingInfoFragment) owner;
            int index = this.index;
            // Indices 0, 1 and 2 each navigate to their own destination through the same nav
            // controller lookup; 3 or more falls through to return Unit with no effect.
            if (index != 0) {
                if (index != 1) {
                    if (index == 2) {
                        FragmentCallback callbacks = parkingInfoFragment.fragmentCallback;
                        if (callbacks != null) {
                            // fragmentCallback must be the hosting ParkingActivity, or this cast
                            // throws ClassCastException.
                            ParkingActivity parking = (ParkingActivity) callbacks;
                            NavigationHelper.findNavController(parking, 2131427998).navigate(2131427461, null, null, null);
                        } else {
                            // A null fragmentCallback means the property was never set; this
                            // throws UninitializedPropertyAccessException, so the throw null after
                            // it is never reached.
                            Intrinsics.throwUninitializedPropertyAccessException("fragmentCallback");
                            throw null;
                        }
                    }
                } else {
                    FragmentCallback callbacks = parkingInfoFragment.fragmentCallback;
                    if (callbacks != null) {
                        ParkingActivity parking = (ParkingActivity) callbacks;
                        NavigationHelper.findNavController(parking, 2131427998).navigate(2131427504, null, null, null);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("fragmentCallback");
                        throw null;
                    }
                }
            } else {
                FragmentCallback callbacks = parkingInfoFragment.fragmentCallback;
                if (callbacks != null) {
                    ParkingActivity parking = (ParkingActivity) callbacks;
                    NavigationHelper.findNavController(parking, 2131427998).navigate(2131427482, null, null, null);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("fragmentCallback");
                    throw null;
                }
            }
        }
        return Unit.INSTANCE;
    }
}
