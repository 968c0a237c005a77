/*
 * Pairs a category view model with the tools manager being added, and rejects a null for either
 * one.
 */
package app.model;

import app.state2.CacheViewModel;
import app.tools.ToolsManager;

import range.Checks;

public final class CategoryAdd {
    public final ToolsManager addItem;
    /** The folder (addItem), as the home folder lists read it. */
    public final ToolsManager folder;
    public final CacheViewModel category;

    public CategoryAdd(CacheViewModel category, ToolsManager add) {
        Checks.checkParameterIsNotNull(category, "category");
        Checks.checkParameterIsNotNull(add, "add");
        this.category = category;
        this.addItem = add;
        // The same tools manager is stored under both names, so addItem and folder always refer to
        // one object.
        this.folder = add;
    }
}
