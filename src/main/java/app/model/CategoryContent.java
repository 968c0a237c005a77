package app.model;

import app.files.FileNode;
import app.state2.CacheViewModel;
import app.tools.ToolsManager;

/**
 * Bundles a category with one file and its tool; any of the three may be null.
 */
public final class CategoryContent {
    public final CacheViewModel category;
    public final FileNode content;
    public final ToolsManager option;

    public CategoryContent(CacheViewModel category, FileNode content, ToolsManager option) {
        this.category = category;
        this.content = content;
        this.option = option;
    }
}
