/*
 * Holds one shared public table of twelve attribute resource ids; nothing else is defined here.
 */
package app.ui.attrs;

public abstract class StyleableAttrs {

    public static final int[/* 12 */] ATTRIBUTE_IDS = new int[] {
            16842948,
            16842987,
            16842993,
            2130969083,
            2130969084,
            2130969085,
            2130969086,
            2130969087,
            2130969249,
            2130969576,
            2130969656,
            2130969671
    };

}
