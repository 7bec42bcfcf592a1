package app.ui.progress;

import H5.h0_2;

public enum InputType {
    CURRENCY(1),
    NUMBER(2),
    FRIEND(3),
    NONE(0);

    private static final We.a_2 ENTRIES = h0_2.a(values());
    private final int value;

    public final int getValue() {
        return this.value;
    }

    InputType(int value) {
        this.value = value;
    }
}
