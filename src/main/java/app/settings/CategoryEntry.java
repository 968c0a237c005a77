/*
 * Settings row for one media category; the category is checked on construction and then fixed for
 * the row's life.
 */
package app.settings;

import app.category.MediaCategory;

import range.Checks;

/**
 * Row for one media category; a tap opens the HOME tab with that category.
 */
public final class CategoryEntry extends MenuItem2 {
    public final MediaCategory category;

    public CategoryEntry(MediaCategory category) {
        super();
        Checks.checkNotNullParameter(category, "category");
        this.category = category;
    }
}
