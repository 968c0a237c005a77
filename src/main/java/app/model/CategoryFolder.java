/*
 * Pairs a category view model with a folder tools manager, and rejects a null for either one at
 * construction.
 */
package app.model;

import app.state2.CacheViewModel;
import app.tools.ToolsManager;

import range.Checks;

public final class CategoryFolder {
    public final CacheViewModel category;
    public final ToolsManager folder;

    public CategoryFolder(CacheViewModel category, ToolsManager folder) {
        Checks.checkParameterIsNotNull(category, "category");
        Checks.checkParameterIsNotNull(folder, "folder");
        this.category = category;
        this.folder = folder;
    }
}
