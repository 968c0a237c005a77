// Stand-in for WorkManager's SettableFuture (shrunk to b3.j_2) as the copied worker tasks (android.support.v4.media.l_2)
// use it: A holds the outcome (the value, a Failure, or a cancellation b3.a_2); j sets the value, k the
// failure, l follows another future; get waits for the outcome.
package b3;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class j_2 implements ListenableFuture<Object> {
    private static final class Failure {
        final Throwable cause;

        Failure(Throwable cause) {
            this.cause = cause;
        }
    }

    private static final Object UNSET = new Object();

    public volatile Object A = UNSET;
    private final List<Runnable> listeners = new ArrayList<>();

    public boolean j(Object value) {
        return complete(value);
    }

    /**
     * A null failure is stored and later gives an ExecutionException with no cause, whereas
     * WorkManager's SettableFuture rejects null with a NullPointerException.
     */
    public boolean k(Throwable failure) {
        return complete(new Failure(failure));
    }

    /** Completes with the other future's outcome once it has one. */
    public boolean l(ListenableFuture<?> other) {
        // This future stays unset while it waits, so j, k or cancel can still complete it, and a
        // cancel is not passed on to the other future; WorkManager's setFuture marks the future
        // set at once and cancels the other along with it.
        if (isDone()) {
            return false;
        }
        other.addListener(() -> {
            try {
                j(other.get());
            } catch (ExecutionException e) {
                k(e.getCause());
            } catch (CancellationException e) {
                complete(new a_2(false));
            } catch (InterruptedException e) {
                k(e);
            }
        }, Runnable::run);
        return true;
    }

    private boolean complete(Object outcome) {
        List<Runnable> toRun;
        synchronized (this) {
            if (A != UNSET) {
                return false;
            }
            A = outcome;
            notifyAll();
            toRun = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (Runnable listener : toRun) {
            listener.run();
        }
        return true;
    }

    @Override
    public void addListener(Runnable listener, Executor executor) {
        synchronized (this) {
            if (A == UNSET) {
                listeners.add(() -> executor.execute(listener));
                return;
            }
        }
        executor.execute(listener);
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        return complete(new a_2(mayInterruptIfRunning));
    }

    @Override
    public boolean isCancelled() {
        return A instanceof a_2;
    }

    @Override
    public boolean isDone() {
        return A != UNSET;
    }

    @Override
    public synchronized Object get() throws InterruptedException, ExecutionException {
        while (A == UNSET) {
            wait();
        }
        return outcome();
    }

    @Override
    public synchronized Object get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        long end = System.nanoTime() + unit.toNanos(timeout);
        while (A == UNSET) {
            long left = end - System.nanoTime();
            if (left <= 0) {
                throw new TimeoutException();
            }
            TimeUnit.NANOSECONDS.timedWait(this, left);
        }
        return outcome();
    }

    private Object outcome() throws ExecutionException {
        Object outcome = A;
        if (outcome instanceof a_2) {
            throw new CancellationException("Task was cancelled.");
        }
        if (outcome instanceof Failure) {
            throw new ExecutionException(((Failure) outcome).cause);
        }
        return outcome;
    }
}
