/*
 * Holds an image's decoded pixel size as a file event and serves it as a row label; whoever
 * decodes the bounds writes the public fields directly.
 */
package filemeta;

import app.files.ImageInfoHolder;

/**
 * Image facts of an ImageInfoHolder: width and height in pixels, Integer.MIN_VALUE until the
 * bounds are decoded.
 */
public final class Metadata extends updates.FileEvent implements label.LabelSource {
   public int width = Integer.MIN_VALUE;
   public int height = Integer.MIN_VALUE;

   /** The image's size as a row shows it, e.g. "1920 × 1080"; "..." while it is not read yet. */
   public final String describe() {
      // Either side still at the sentinel gives "...", so a half-filled size, such as width 640
      // with height unset, never shows.
      if (width == Integer.MIN_VALUE || height == Integer.MIN_VALUE) {
         return "...";
      }
      return width + " \u00d7 " + height;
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
