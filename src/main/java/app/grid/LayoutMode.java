package app.grid;

import viewer.EnumErrorFactory;

public enum LayoutMode {
    LIST_VIEW(1),
    GRID_VIEW(2);

    /**
     * VALUES holds both modes in code order, LIST_VIEW with code 1 before GRID_VIEW with code 2.
     */
    public static final EnumErrorFactory DESCRIPTOR = new EnumErrorFactory(19, 0);
    /** The errors of a switch over these constants, built on DESCRIPTOR. */
    public static final enums.EnumErrors ERRORS = new enums.EnumErrors(DESCRIPTOR);
    /** DESCRIPTOR, under the name the category list items read it. */
    public static final EnumErrorFactory COMPANION = DESCRIPTOR;
    public static final LayoutMode[] VALUES = {LayoutMode.LIST_VIEW, LayoutMode.GRID_VIEW};
    public final int code;

    LayoutMode(int code) {
        this.code = code;
    }
}
