/*
 * File list controller for a category view; while the image category is sorted by resolution, it
 * starts one background LoadTask for the visible image items whose metadata is still missing.
 */
package app.home.categories;

import app.filelist.LoadTask;
import app.filelist.ui.FileListController;
import app.filelist.ui.HomeComponent;
import app.files.ImageInfoHolder;
import app.sort.SortOrder;
import category.CategoryView;
import java.util.ArrayList;
import range.Checks;

public final class CategoryFileListPresenter extends FileListController {

    /**
     * Set when a LoadTask starts; updateActions starts no further task while this is non-null.
     */
    public LoadTask thumbnailLoader;
    public final CategoryView view;
    /** The same component, as the info loader (LoadTask) reads it. */
    public final CategoryView mvp;

    public CategoryFileListPresenter(CategoryView categoryView) {
        Checks.checkParameter(categoryView, "mvp");
        this.view = categoryView;
        this.mvp = categoryView;
    }

    @Override
    public final HomeComponent getHomeComponent() {
        return this.view;
    }

    @Override
    public final void updateActions() {
        CategoryView categoryView = this.view;
        // Loading happens only under the BY_RESOLUTION sort, and only if no task has been started
        // yet.
        if (Checks.areEqual(((ImageCategory) categoryView.owner.getViewModel()).getSortOrder(), SortOrder.BY_RESOLUTION) && this.thumbnailLoader == null) {
            ArrayList visibleFiles = ((ImageCategory) categoryView.owner.getViewModel()).visibleFiles;
            ArrayList arrayList = new ArrayList();
            for (Object next : visibleFiles) {
                // Only ImageFileItem rows are kept; any other list item is skipped.
                if (next instanceof ImageFileItem) {
                    arrayList.add(next);
                }
            }
            ArrayList arrayList2 = new ArrayList();
            for (Object next2 : arrayList) {
                // Items that already have metadata are left out, so the task gets only the files
                // that still lack it.
                if (((ImageInfoHolder) ((ImageFileItem) next2).file).getMeta() == null) {
                    arrayList2.add(next2);
                }
            }
            // If every visible image already has metadata, no task starts and thumbnailLoader
            // stays null, so a later call checks again.
            if (!arrayList2.isEmpty()) {
                (this.thumbnailLoader = new LoadTask(this, arrayList2)).start();
            }
        }
    }
}
