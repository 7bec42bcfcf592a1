package app.dialogs;

import collections.Lambda;

import core.Unit;

import functions.Provider2;

public final class UnitFunction extends Lambda implements Provider2 {
    /**
     * A shared no-argument function that does nothing and returns Unit.INSTANCE.
     */
    public static final UnitFunction INSTANCE = new UnitFunction(0);

    public UnitFunction(int i) {
        super(i);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
