/*
 * Implementers free their resources in release, which is called when no host holds them any more.
 */
package app.parasite;

/**
 * An object a ParasiteCreator hands out by name; it lives while some host holds it and is released
 * when its last host goes (FileUtils.removeRequest).
 */
public interface Parasite {
    void release();
}
