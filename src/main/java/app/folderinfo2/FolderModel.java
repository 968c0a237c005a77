package app.folderinfo2;

import core.App;

import app.cache.CacheManager;

import app.file2.FileSource;
import app.file2.FileViewModel;

import app.files.DirectoryNode;
import app.files.FileNode;

import filesession.FileSession;

import java.util.List;

import filemeta.EntryCache;

import range.Checks;

import utils.ImageLoader;

/**
 * 文件夹信息视图模型
 */
public final class FolderModel extends FileViewModel {

    public final CacheManager fileInfoManager;

    public FolderModel() {
        // Registers the current file as a FolderState through createFile, so every cast of
        // getCurrentFile() in this package assumes that type.
        super(0);
        CacheManager fileInfoManager = App.get().getManagers().getCacheManager();
        Checks.requireParam(fileInfoManager, "fileInfoManager");
        this.fileInfoManager = fileInfoManager;
    }

    @Override
    public final FileSource createFile(FileNode source) {
        return new FolderState((DirectoryNode) source);
    }

    @Override
    public final void initFile(FileSession session) {
        super.initFile(session);

        // Watches the folder so changes on disk feed new size events to the handlers.
        session.manager.getWatcher().watch(((FolderState) getCurrentFile()).folder);
    }

    /**
     * Returns true only if an entry matched this folder and its size is then known. Entries for
     * other paths are ignored, and with several matches the last one decides.
     */
    public final boolean applySizes(List<EntryCache> sizes) {
        Checks.requireParam(sizes, "sizes");

        boolean changedSelf = false;
        for (EntryCache fileSize : sizes) {
            if (getFolder().matches(fileSize.target)) {
                getFolder().getSizeCache().update(fileSize);
                changedSelf = ImageLoader.isSizeKnown(getFolder());
            }
        }
        return changedSelf;
    }

    public final DirectoryNode getFolder() {
        return ((FolderState) getCurrentFile()).folder;
    }

}
