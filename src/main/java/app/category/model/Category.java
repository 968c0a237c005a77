package app.category.model;

/**
 * A media library's category as the category events name it: the library's caches
 * (app.state2.CacheViewModel), which the home folder lists compare with an event's category.
 */
public interface Category {
}
