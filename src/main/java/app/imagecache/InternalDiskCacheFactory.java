/*
 * Configures the base disk cache factory from a context, the value 7 and the name
 * image_manager_disk_cache.
 */
package app.imagecache;

import android.content.Context;

import com.google.android.gms.internal.measurement.m4_2;

public final class InternalDiskCacheFactory extends BaseDiskCacheFactory {
    public InternalDiskCacheFactory(Context context) {
        super(new m4_2(context, 7, "image_manager_disk_cache"));
    }
}
