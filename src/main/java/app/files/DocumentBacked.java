package app.files;

import document.DocumentFileUtils;

/**
 * File node backed by a DocumentFileUtils document.
 */
public interface DocumentBacked extends FileNode {
   DocumentFileUtils getDocument();
}
