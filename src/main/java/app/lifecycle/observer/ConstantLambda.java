package app.lifecycle.observer;

import kotlin.Unit;

import android.os.Parcelable;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ConstantLambda extends Lambda implements Function1 {
    public static final ConstantLambda ALWAYS_FALSE;
    public static final ConstantLambda FALSE_IF_PARCELABLE;
    public static final ConstantLambda NO_OP;
    public final int kind;

    static {
        NO_OP = new ConstantLambda(1, 2);

        FALSE_IF_PARCELABLE = new ConstantLambda(1, 1);

        ALWAYS_FALSE = new ConstantLambda(1, 0);
    }

    public ConstantLambda(int arity, int kind) {
        super(arity);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        // Kind 0 ignores its argument. Kind 1 casts it to Parcelable first, so other types throw.
        // Any other kind unboxes a Boolean, failing on null or other types, and returns Unit.INSTANCE.
        switch (this.kind) {
            case 0:
                return Boolean.FALSE;
            case 1:
                Intrinsics.checkNotNullParameter((Parcelable) value, "it");
                return Boolean.FALSE;
            default:
                ((Boolean) value).booleanValue();
                return Unit.INSTANCE;
        }
    }
}
