package filemeta;

import app.files.ImageInfoHolder;

/**
 * Image facts of an ImageInfoHolder: width and height in pixels, Integer.MIN_VALUE until the
 * bounds are decoded.
 */
public final class Metadata {
   public final ImageInfoHolder file;
   public int width = Integer.MIN_VALUE;
   public int height = Integer.MIN_VALUE;

   public Metadata(ImageInfoHolder file) {
      this.file = file;
   }
}
