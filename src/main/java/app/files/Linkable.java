package app.files;

import filemeta.Link;

/**
 * Node whose link may be read and replaced.
 */
public interface Linkable extends Node {
   Link getLink();

   void setLink(Link link);

   /** getLink, as the video list's resolution sort reads it. */
   default Link getResolutionInfo() {
      return getLink();
   }
}
