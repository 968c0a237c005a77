/*
 * Holds shared constants built once in the static initializer: an ErrorFactory and three separate
 * StorageKinds instances, ROOT, FOLDER and FILE, which differ only by identity.
 */
package app.factory;

import app.state4.ErrorFactory;

public final class StorageKinds {

    public static final ErrorFactory CONFIG;
    public static final StorageKinds ROOT;
    public static final StorageKinds FOLDER;
    public static final StorageKinds FILE;

    static {
        ErrorFactory errorFactory = new ErrorFactory(14, 0);
        CONFIG = errorFactory;
        ROOT = new StorageKinds();
        FOLDER = new StorageKinds();
        FILE = new StorageKinds();
    }
}
