/*
 * Accepts a list, ignores it and returns Unit; the shared INSTANCE serves as a no-op callback,
 * though a non-list argument still fails the cast.
 */
package app.parking3;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

import java.util.List;

public final class NoOpListAction extends Lambda implements Function1 {
    public static final NoOpListAction INSTANCE = new NoOpListAction(1);

    public NoOpListAction(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object p1) {
        List list = (List) p1;
        return Unit.INSTANCE;
    }
}
