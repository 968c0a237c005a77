/*
 * Host type for the home screen: a ScreenHost that adds no members of its own.
 */
package app.filebrowser;

import screens.ScreenHost;

public interface HomeHost extends ScreenHost {
}
