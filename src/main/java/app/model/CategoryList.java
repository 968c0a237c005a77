/*
 * Pairs a category with its list of items.
 */
package app.model;

import app.state2.CacheViewModel;

import java.util.ArrayList;
import java.util.List;

import range.Checks;

public final class CategoryList {
    public final List items;
    public final CacheViewModel category;
    /** The items, as the home folder lists read them. */
    public final List files;

    /**
     * Only the category is null-checked, so items, and therefore files, can be null.
     */
    public CategoryList(CacheViewModel category, ArrayList items) {
        Checks.checkParameterIsNotNull(category, "category");
        this.category = category;
        this.items = items;
        // items and files are the same list object, so a change made through one is visible
        // through the other.
        this.files = items;
    }
}
