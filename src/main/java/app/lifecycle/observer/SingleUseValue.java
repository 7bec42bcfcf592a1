/*
 * Hands out its value once: the first take returns it and marks it consumed, and later calls
 * return null, which looks the same as a null value.
 */
package app.lifecycle.observer;

public final class SingleUseValue {
    public boolean consumed;
    public final Object value;

    public SingleUseValue(Object value) {
        this.value = value;
    }

    public final Object take() {
        if (this.consumed) {
            return null;
        }
        this.consumed = true;
        return this.value;
    }
}
