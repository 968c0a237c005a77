/*
 * Blank row of the DIVIDER_GROUP type whose start and end spacing are fixed at construction.
 */
package app.settings;

public final class SpacerItem extends ListEntry {
    public final int endSpace;
    public final int startSpace;

    public SpacerItem(int startSpace, int endSpace) {
        super(ItemType.DIVIDER_GROUP);
        this.startSpace = startSpace;
        this.endSpace = endSpace;
    }
}
