/*
 * Implementers return their owning creator, which obtain checks before handing out parasites.
 */
package app.parasite;

/** A holder of parasites; it belongs to the creator it names, which obtain checks. */
public interface ParasiteHost {
    ParasiteCreator getHost();
}
