package scope;

import app.usecase.Dispatcher;

/** The dispatcher a root size scan runs on (RequestDispatcher), as the folder presenter names it. */
public interface TaskScope extends Dispatcher {
}
