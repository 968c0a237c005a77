/*
 * A FileInfoRequest for one file that is also a TaskContext, so it can go wherever a task context
 * is expected.
 */
package loaders;

import app.file.request2.FileInfoRequest;
import app.files.FileNode;
import jobs.TaskContext;

/** The file-info request file2.FilePresenter queues for a file (StorageTaskRunner type 3 runs it). */
public final class FileLoadContext extends FileInfoRequest implements TaskContext {
    public FileLoadContext(FileNode file) {
        super(file);
    }
}
