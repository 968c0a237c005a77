/*
 * A UseCase that casts its request to ItemTask, so any other request throws ClassCastException. It
 * saves the item and returns the same task as its event.
 */
package countertasks;

import app.usecase.Event;
import app.usecase.RequestMatcher;
import app.usecase.UseCaseRunner;
import counterdata.CounterRepository;
import usecase.UseCase;

/** Saves the counter of an ItemTask to the repository (OnTapListener's onEvent, kind 1). */
public final class SaveTask extends UseCase {
    public final CounterRepository repository;
    public final int kind;

    public SaveTask(CounterRepository repository, int kind) {
        this.repository = repository;
        this.kind = kind;
    }

    @Override
    public Event execute(RequestMatcher requestValue, UseCaseRunner publishProgress) {
        ItemTask task = (ItemTask) requestValue;
        // Saves the count the item holds when the task runs, not the count it had when the task
        // was made.
        repository.save(task.item);
        return task;
    }
}
