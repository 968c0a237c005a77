package com.dravavel.fileall;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Environment;
import android.os.UserHandle;
import android.os.storage.StorageManager;

import java.io.File;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.StorageVolumeBuilder;

/**
 * What a device gives the app and Robolectric does not: a primary shared storage, as Environment's
 * external directory (Environment.isExternalStorageManager asks about it) and as the StorageManager's
 * primary volume. Tests and the start launcher call it before they build MainActivity.
 */
public final class Host {

    private Host() {
    }

    /** Sets the storage up and returns its root directory. */
    public static File prepare() {
        Application app = RuntimeEnvironment.getApplication();
        File root = ShadowEnvironment.addExternalDir("emulated/0");
        shadowOf(app.getSystemService(StorageManager.class)).addStorageVolume(
                new StorageVolumeBuilder("emulated", root, "Internal storage", UserHandle.getUserHandleForUid(0),
                        Environment.MEDIA_MOUNTED).setIsPrimary(true).setIsEmulated(true).build());
        return root;
    }
}
