package filemeta;

import app.files.ImageInfoHolder;

/**
 * Image facts of an ImageInfoHolder: width and height in pixels, Integer.MIN_VALUE until the
 * bounds are decoded.
 */
public final class Metadata extends updates.FileEvent implements label.LabelSource {
   public int width = Integer.MIN_VALUE;
   public int height = Integer.MIN_VALUE;

   /** The image's size as its row and info show it, e.g. "1920 × 1080"; "..." while it is not read, or could not be. */
   public final String describe() {
      if (width == Integer.MIN_VALUE || height == Integer.MIN_VALUE) {
         return "...";
      }
      return width + "\u200A\u00D7\u200A" + height;
   }

   /** describe(), as an image row reads its label. */
   @Override
   public final String getText() {
      return describe();
   }

   public Metadata(ImageInfoHolder file) {
      super(file);
   }
}
