/*
 * Bundles a category, a file node and a tools manager option. None of them is null-checked, so any
 * field may be null.
 */
package app.model;

import app.files.FileNode;
import app.state2.CacheViewModel;
import app.tools.ToolsManager;

public final class CategoryContent {
    public final CacheViewModel category;
    public final FileNode content;
    public final ToolsManager option;
    /** The option's folder, as the home folder lists read it. */
    public final ToolsManager folder;

    public CategoryContent(CacheViewModel category, FileNode content, ToolsManager option) {
        this.category = category;
        this.content = content;
        this.option = option;
        // The option is aliased as folder, so code that reads folder uniformly across category
        // types gets the same object.
        this.folder = option;
    }
}
