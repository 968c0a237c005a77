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

    public String getPath() {
        return file.getPath();
    }
}
