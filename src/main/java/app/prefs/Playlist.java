/*
 * Implementers expose an int id, by which stored choices are compared.
 */
package app.prefs;

/** A stored choice of the HOME tab's content (a ContentType), told apart by its id. */
public interface Playlist {
    int getId();
}
