/*
 * Serves as the view model for the folder info screen, where the current file is a FolderState
 * wrapping a directory. The cache manager comes from the app's file module. applySizes merges size
 * events into the folder's size cache and tells the caller whether the size is now complete.
 */
package app.folderinfo2;

import core.App;

import app.cache.CacheManager;

import app.file2.FileSource;
import app.file2.FileViewModel;

import app.files.DirectoryNode;
import app.files.FileNode;

import presenter.FileManagerPresenter;

import java.util.List;

import filemeta.EntryCache;

import range.Checks;

import app.files2.ImageLoader;

/**
 * 文件夹信息视图模型
 */
public final class FolderModel extends FileViewModel {

    public final CacheManager fileInfoManager;

    public FolderModel() {
        super(0);
        // Taken once here; the presenter uses this manager for pending requests and size counts.
        CacheManager fileInfoManager = App.get().getFileModule().getDispatcher();
        Checks.requireParam(fileInfoManager, "fileInfoManager");
        this.fileInfoManager = fileInfoManager;
    }

    @Override
    public final FileSource createFile(FileNode source) {
        // The cast throws for a node that is not a DirectoryNode.
        return new FolderState((DirectoryNode) source);
    }

    @Override
    public final void initFile(FileManagerPresenter session) {
        super.initFile(session);

        // Drops the folder's cached info and recounts a recorded size, so the screen shows fresh counts.
        session.fileManager.getDispatcher().refreshFolder(((FolderState) getCurrentFile()).folder);
    }

    public final boolean applySizes(List<EntryCache> sizes) {
        Checks.requireParam(sizes, "sizes");

        boolean changedSelf = false;
        for (EntryCache fileSize : sizes) {
            // Entries are matched by URI, so events for other folders are ignored.
            if (getFolder().getUri().equals(fileSize.file.getUri())) {
                getFolder().getSizeCache().update(fileSize);
                // The flag is overwritten on each match, so the result reflects the last matching
                // entry; with no match it stays false.
                changedSelf = ImageLoader.isSizeComplete(getFolder());
            }
        }
        return changedSelf;
    }

    public final DirectoryNode getFolder() {
        return ((FolderState) getCurrentFile()).folder;
    }

}
