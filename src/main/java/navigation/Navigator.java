/*
 * Base holding a mutable ContentNavigator, which stays null until it is set.
 */
package navigation;

import app.content.ContentNavigator;

/**
 * What a home folder screen navigates through (the HOME tab's holder): target shows a file's
 * info or the file in the FILE tab.
 */
public abstract class Navigator {
    public ContentNavigator target;
}
