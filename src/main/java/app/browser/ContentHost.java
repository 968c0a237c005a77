package app.browser;

import store.Controller;

/**
 * The HOME tab's restore step as its content load waits for it: loaded once the content fragment
 * has restored its child screens (app.util.restoreContent).
 */
public interface ContentHost extends Controller {
}
