/*
 * Supplies a new MemberParkingAdapter on each invoke, so callers never share one instance. Both
 * kind values take the same path, so primary and secondary differ only in their stored kind.
 */
package app.parking3;

import app.ui.adapters.MemberParkingAdapter;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class ViewModelFactory extends Lambda implements Function0 {
    /**
     * Two shared instances with arity 0, matching the no-argument Function0.
     */
    public static final ViewModelFactory primary = new ViewModelFactory(0, 0);
    public static final ViewModelFactory secondary = new ViewModelFactory(0, 1);
    public final int kind;

    public ViewModelFactory(int arity, int kind) {
        super(arity);
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return new MemberParkingAdapter();
            default:
                return new MemberParkingAdapter();
        }
    }
}
