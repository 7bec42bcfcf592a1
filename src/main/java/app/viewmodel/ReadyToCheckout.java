/*
 * Checkout state that carries a price and has value equality on that price.
 */
package app.viewmodel;

public final class ReadyToCheckout implements CheckoutState{
    public final double price;

    public ReadyToCheckout(double price) {
        this.price = price;
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        } else if(other instanceof ReadyToCheckout) {
            ReadyToCheckout that = (ReadyToCheckout) other;
            // Double.compare treats NaN as equal to itself and 0.0 as different from -0.0, which
            // matches Double.hashCode, so equal states hash alike.
            return Double.compare(this.price, that.price) == 0;
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {

        return Double.hashCode(this.price);
    }


    @Override
    public final String toString() {
        return "ReadyToCheckout("+"price="+this.price+')';
    }

}
