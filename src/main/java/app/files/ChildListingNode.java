/*
 * Directory node that also hands out its children as a raw ArrayList.
 */
package app.files;

import java.util.ArrayList;

public interface ChildListingNode extends DirectoryNode {
   ArrayList getChildren();
}
