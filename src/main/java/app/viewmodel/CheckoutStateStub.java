/*
 * Four stateless CheckoutState singletons; with no fields and no equals override, callers tell
 * them apart by reference.
 */
package app.viewmodel;

public final class CheckoutStateStub implements CheckoutState {

    public static final CheckoutStateStub Initial = new CheckoutStateStub();

    public static final CheckoutStateStub Loading = new CheckoutStateStub();

    public static final CheckoutStateStub Ready = new CheckoutStateStub();

    public static final CheckoutStateStub Error = new CheckoutStateStub();
}
