/*
 * Wraps a string key and offers eighteen shared instances: b1 to b14 and c1 to c4. equals is not
 * overridden, so two SlotIds are equal only when they are the same object. Code that compares
 * slots must use these constants rather than new SlotId("b1").
 */
package app.injection;

public final class SlotId {
    public final String key;

    public SlotId(String key) {
        this.key = key;
    }

    /**
     * Keys are stored exactly as given; nothing here checks that they are unique.
     */
    public static final SlotId SLOT_B1 = new SlotId("b1");
    public static final SlotId SLOT_B2 = new SlotId("b2");
    public static final SlotId SLOT_B3 = new SlotId("b3");
    public static final SlotId SLOT_B4 = new SlotId("b4");
    public static final SlotId SLOT_B5 = new SlotId("b5");
    public static final SlotId SLOT_B6 = new SlotId("b6");
    public static final SlotId SLOT_B7 = new SlotId("b7");
    public static final SlotId SLOT_B8 = new SlotId("b8");
    public static final SlotId SLOT_B9 = new SlotId("b9");
    public static final SlotId SLOT_B10 = new SlotId("b10");
    public static final SlotId SLOT_B11 = new SlotId("b11");
    public static final SlotId SLOT_B12 = new SlotId("b12");
    public static final SlotId SLOT_B13 = new SlotId("b13");
    public static final SlotId SLOT_B14 = new SlotId("b14");

    public static final SlotId SLOT_C1 = new SlotId("c1");
    public static final SlotId SLOT_C2 = new SlotId("c2");
    public static final SlotId SLOT_C3 = new SlotId("c3");
    public static final SlotId SLOT_C4 = new SlotId("c4");
}
