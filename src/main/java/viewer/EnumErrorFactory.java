/*
 * One class stands in for the companion of many enum-like types and for small callback tokens. Its
 * only state is the int kind, which appears in the messages it builds. It makes
 * IllegalArgumentException through createError and NoWhenBranchMatchedException through
 * unexpectedValue, each under several alias names. It also groups media items by parent folder
 * into a NodeMap.
 */
package viewer;

/**
 * The companion of several enum-like classes (GridColumns, SortType, ViewMode, ItemType, ...) and
 * a few small callback tokens share this one type; kind tells them apart.
 */
public final class EnumErrorFactory implements enums.EnumEntries {
    public final int kind;

    public EnumErrorFactory(int kind) {
        this.kind = kind;
    }

    /** The second argument only marks the companion constructor; it is not stored. */
    public EnumErrorFactory(int kind, int marker) {
        this(kind);
    }

    /** The error for a value that matches no entry of this kind (an unknown id or type). */
    /** The error for a view type that none of the layouts has (the audio list's holders). */
    public IllegalArgumentException createException() {
        // Delegates so both names give the same message.
        return createError();
    }

    @Override
    public IllegalArgumentException createError() {
        // For kind 3 the message reads "no entry of kind 3 matches".
        return new IllegalArgumentException("no entry of kind " + kind + " matches");
    }

    /** The error for a value that matched no branch of a switch over the owner's constants. */
    public final kotlin.NoWhenBranchMatchedException unexpectedValue() {
        // The exception is returned, not thrown, and callers throw it. It carries no message, so
        // kind does not appear in it.
        return new kotlin.NoWhenBranchMatchedException();
    }

    /** The same error, under the name the home list's sort calls it. */
    /** unexpected, under the names the category rows call it. */
    public final kotlin.NoWhenBranchMatchedException unmatched() {
        // Reaches unexpectedValue through unexpected, so every alias builds the same exception.
        return unexpected();
    }

    public final kotlin.NoWhenBranchMatchedException noBranchMatched() {
        return unexpected();
    }

    public final kotlin.NoWhenBranchMatchedException unexpected() {
        return unexpectedValue();
    }

    /** The same error, under the name the category list items call it. */
    public final kotlin.NoWhenBranchMatchedException noWhenBranch() {
        return unexpectedValue();
    }

    /**
     * The media items grouped by their parent folder: a NodeMap from each folder to its
     * ToolsManager, whose parents list holds that folder's items in order.
     */
    public static app.selnelix.NodeMap toNodeMap(Iterable items) {
        app.selnelix.NodeMap map = new app.selnelix.NodeMap();
        // The groups are copied into a new NodeMap, so adding or removing keys in the returned map
        // leaves ParentGrouping's map unchanged.
        map.putAll(app.grouping.ParentGrouping.groupByParent(items).groups);
        return map;
    }

    /** The same grouping, under the name the combined-list task calls it. */
    public static app.selnelix.NodeMap buildNodeMap(Iterable items) {
        return toNodeMap(items);
    }

    /** The same error, under the name the FILE tab's list-mode switches call it. */
    public final kotlin.NoWhenBranchMatchedException create() {
        return unexpectedValue();
    }
}
