/*
 * Marker listener type for browse events, adding nothing to Listener.
 */
package app.browse;

import app.events.Listener;

public interface BrowseListener extends Listener {
}
