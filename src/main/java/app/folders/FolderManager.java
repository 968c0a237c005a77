/*
 * One-method interface: an implementer gives the Category that its change events refer to.
 */
package app.folders;

import app.category.model.Category;

/**
 * A home folder list's media library (app.session.Session) as its event listener reads it: the
 * category that the library's change events carry.
 */
public interface FolderManager {
    Category getCategory();
}
