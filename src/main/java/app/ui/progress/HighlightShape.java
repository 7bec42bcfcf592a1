package app.ui.progress;

import H5.h0_2;

public enum HighlightShape {
    CIRCLE,
    RECT;

    private static final We.a_2 ENTRIES = h0_2.a(values());
}
