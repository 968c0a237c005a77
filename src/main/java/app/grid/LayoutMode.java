package app.grid;

import viewer.EnumErrorFactory;

public final class LayoutMode {

    /**
     * VALUES holds both modes in code order, LIST_VIEW with code 1 before GRID_VIEW with code 2.
     */
    public static final EnumErrorFactory DESCRIPTOR = new EnumErrorFactory(19, 0);
    /** The errors of a switch over these constants, built on DESCRIPTOR. */
    public static final enums.EnumErrors ERRORS = new enums.EnumErrors(DESCRIPTOR);
    /** DESCRIPTOR, under the name the category list items read it. */
    public static final EnumErrorFactory COMPANION = DESCRIPTOR;
    public static final LayoutMode LIST_VIEW = new LayoutMode(1);
    public static final LayoutMode GRID_VIEW = new LayoutMode(2);
    public static final LayoutMode[] VALUES = {LayoutMode.LIST_VIEW, LayoutMode.GRID_VIEW};
    public final int code;

    public LayoutMode(int code) {
        this.code = code;
    }
}
