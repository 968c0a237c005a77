/*
 * Static menu helpers that hide the copy-to-storage and move-to-storage actions.
 */
package storage;

import android.view.Menu;
import android.view.MenuItem;

import com.dravavel.fileall.R;

/** Menu helpers for the actions that depend on a second storage. */
public final class StorageVolumeUtils {
    private StorageVolumeUtils() {
    }

    /**
     * Hides the copy-to-storage and move-to-storage items a menu may have; they are shown again
     * only where a second storage exists to name in their titles.
     */
    public static void hideStorageItems(Menu menu) {
        // findItem returns null when the menu lacks the item, so each item is checked before it is
        // hidden; a menu with neither item is left unchanged.
        MenuItem copy = menu.findItem(R.id.action_copy_to_storage);
        if (copy != null) {
            copy.setVisible(false);
        }
        MenuItem move = menu.findItem(R.id.action_move_to_storage);
        if (move != null) {
            move.setVisible(false);
        }
    }

    /** hideStorageItems, as the folder screens' action mode calls it. */
    public static void setupMenu(Menu menu) {
        // Only delegates; calling it more than once still leaves both items hidden.
        hideStorageItems(menu);
    }
}
