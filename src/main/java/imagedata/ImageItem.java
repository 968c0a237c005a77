/*
 * Wraps an image holder for the viewer pager. The holder goes to ViewerItem and is also kept
 * typed, so getFile and getPath need no cast.
 */
package imagedata;

import app.ads2.ViewerItem;
import app.files.FileNode;
import app.files.ImageInfoHolder;

/**
 * The viewer's page item for an image: the image page loads it by its path.
 */
public final class ImageItem extends ViewerItem {
    public final ImageInfoHolder file;

    public ImageItem(ImageInfoHolder file) {
        super(file);
        this.file = file;
    }

    @Override
    public FileNode getFile() {
        return file;
    }

    /** The file's full path, which the image page loads (the node's getPath is its name, for titles). */
    public String getPath() {
        return file.getFile().getPath();
    }
}
