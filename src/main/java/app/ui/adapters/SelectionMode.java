package app.ui.adapters;

public enum SelectionMode {
    SELECT_ALL,
    DESELECT_ALL,
    NORMAL;

    /**
     * Built once from values(), so order follows the declaration order.
     */
    private static final We.a_2 entries = H5.h0_2.a(values());
}
