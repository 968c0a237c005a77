/*
 * A lazily made singleton; get locks the class, so concurrent first calls share one graph.
 */
package di;

import backup.BackupController;
import com.dravavel.fileall.FileAll;
import kotlin.Lazy;
import range.Checks;

/**
 * The app-wide objects of the backup feature, made once: OnTapListener's panel branch takes the
 * backup controller.
 */
public final class AppGraph {
    private static AppGraph instance;

    /**
     * FileAll.instance is read when backupController is first called, not when the graph is made.
     */
    private final Lazy backup = Checks.lazy(() -> new BackupController(FileAll.instance));

    public static synchronized AppGraph get() {
        if (instance == null) {
            instance = new AppGraph();
        }
        return instance;
    }

    public BackupController backupController() {
        return (BackupController) backup.getValue();
    }
}
