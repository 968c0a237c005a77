package app.files;


/**
 * File node backed by a androidx.documentfile.provider.DocumentFile document.
 */
public interface DocumentBacked extends FileNode {
   androidx.documentfile.provider.DocumentFile getDocument();
}
