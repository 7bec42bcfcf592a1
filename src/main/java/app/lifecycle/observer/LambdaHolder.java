package app.lifecycle.observer;

import cf.b_2;

public final class LambdaHolder {
    public final b_2 function;

    /**
     * Stores function as given. Nothing here calls it or checks it for null.
     */
    public LambdaHolder(b_2 function) {
        this.function = function;
    }
}
