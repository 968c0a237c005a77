/*
 * An immutable message carrying the NavigationTab the main screen should switch to.
 */
package navevents;

import navigation.NavigationTab;

/**
 * Asks the main screen to show a tab.
 */
public final class NavigateEvent {
    public final NavigationTab tab;

    public NavigateEvent(NavigationTab tab) {
        this.tab = tab;
    }
}
