/*
 * A storage root that also exposes the StorageVolume it belongs to.
 */
package app.storage;

import android.os.storage.StorageVolume;

public interface VolumeRoot extends StorageRootInfo {
    StorageVolume getVolume();
}
