/*
 * Static wrappers for framework calls added in API 28 (ImageDecoder allocator and memory policy,
 * menu group dividers, JobInfo foreground and network options); callers must check the SDK level
 * first.
 */
package ui.helpers;

import android.app.job.JobInfo;
import android.graphics.ImageDecoder;
import android.net.NetworkRequest;
import android.view.Menu;

public abstract class CompatHelper {
    public static void checkImageSource(Object object) {
        ImageDecoder.Source source = (ImageDecoder.Source) object;
    }

    public static void enableGroupDividers(Menu menu) {
        menu.setGroupDividerEnabled(true);
    }

    /**
     * 1 is ImageDecoder.ALLOCATOR_SOFTWARE.
     */
    public static void setSoftwareAllocator(ImageDecoder imageDecoder) {
        imageDecoder.setAllocator(1);
    }

    /**
     * 0 is ImageDecoder.MEMORY_POLICY_LOW_RAM, which lets the decoder trade quality for a smaller
     * bitmap.
     */
    public static void setLowRamMemoryPolicy(ImageDecoder imageDecoder) {
        imageDecoder.setMemorySizePolicy(0);
    }

    public static void setJobImportantWhileForeground(JobInfo.Builder builder) {
        builder.setImportantWhileForeground(true);
    }

    public static void setJobRequiredNetwork(JobInfo.Builder builder, NetworkRequest networkRequest) {
        builder.setRequiredNetwork(networkRequest);
    }

    public static void setSharedMemoryAllocator(ImageDecoder imageDecoder) {
        // Allocator constant 2 is the platform's shared-memory allocator.
        imageDecoder.setAllocator(2);
    }
}
