package app.files;

import filemeta.Link;

/**
 * Node whose link may be read and replaced.
 */
public interface Linkable extends Node {
   Link getLink();

   void setLink(Link link);
}
