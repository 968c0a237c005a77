/*
 * Marker interface that adds no members to FileNode.
 */
package app.files;

public interface Node extends FileNode {
}
