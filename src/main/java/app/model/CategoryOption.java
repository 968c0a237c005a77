package app.model;

import app.state2.CacheViewModel;
import app.tools.ToolsManager;

/**
 * Pairs a category with one option tool; neither argument is checked for null.
 */
public final class CategoryOption {
    public final CacheViewModel category;
    public final ToolsManager option;
    /** The removed folder (option), as the home folder lists read it. */
    public final ToolsManager folder;

    public CategoryOption(CacheViewModel category, ToolsManager option) {
        this.category = category;
        this.option = option;
        this.folder = option;
    }
}
