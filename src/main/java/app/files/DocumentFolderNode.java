/*
 * Marker type for nodes that are both document-backed and directories.
 */
package app.files;

public interface DocumentFolderNode extends DocumentBacked, DirectoryNode {
}
