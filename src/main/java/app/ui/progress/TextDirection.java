package app.ui.progress;

import H5.h0_2;

public enum TextDirection {
    LEFT,
    RIGHT;

    private static final We.a_2 ENTRIES = h0_2.a(values());
}
