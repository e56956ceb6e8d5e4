/*
 * Presents a ThreadPoolExecutor through the ExecutorService interface only. Each lifecycle,
 * submission and bulk invocation method passes its arguments straight to the held pool and returns
 * its result, with no checks, locking or wrapping in between, so all threading, queueing and
 * shutdown behaviour is the pool's own.
 */
package executor;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Executor service that forwards every call to a wrapped {@link ThreadPoolExecutor}.
 */
public final class DelegatingExecutorService implements ExecutorService {
    public static volatile int count = 0;

    /** Delegate to {@link ExecutorService}. */
    public final ExecutorService delegate;

    /** Ten seconds, in milliseconds. */
    public static final long shutdownTimeoutMillis = TimeUnit.SECONDS.toMillis(10);

    /**
     * Constructor.
     *
     * @param delegate      the delegate
     */
    public DelegatingExecutorService(
            ThreadPoolExecutor delegate) {
        // The pool is held as a plain ExecutorService, so nothing here reaches
        // ThreadPoolExecutor-specific settings after construction.
        this.delegate = delegate;
    }

    /** {@inheritDoc} */
    @Override
    public final void shutdown() {
        // Shutdown state lives entirely in the delegate; isShutdown and isTerminated below read it
        // back.
        delegate.shutdown();
    }

    /** {@inheritDoc} */
    @Override
    public final List<Runnable> shutdownNow() {
        return delegate.shutdownNow();
    }

    /** {@inheritDoc} */
    @Override
    public final boolean isShutdown() {
        return delegate.isShutdown();
    }

    /** {@inheritDoc} */
    @Override
    public final boolean isTerminated() {
        return delegate.isTerminated();
    }

    /** {@inheritDoc} */
    @Override
    public final boolean awaitTermination(long l, TimeUnit timeUnit) throws InterruptedException {
        // Blocking and InterruptedException come straight from the delegate's wait.
        return delegate.awaitTermination(l, timeUnit);
    }

    /** {@inheritDoc} */
    @Override
    public final <T> Future<T> submit(Callable<T> callable) {
        // Tasks submitted after shutdown meet the delegate's rejection handling, and any exception
        // it throws reaches the caller unchanged.
        return delegate.submit(callable);
    }

    /** {@inheritDoc} */
    @Override
    public final <T> Future<T> submit(Runnable runnable, T t) {
        return delegate.submit(runnable, t);
    }

    /** {@inheritDoc} */
    @Override
    public final Future<?> submit(Runnable runnable) {
        return delegate.submit(runnable);
    }

    /** {@inheritDoc} */
    @Override
    public final <T> List<Future<T>> invokeAll(Collection<? extends Callable<T>> collection) throws InterruptedException {
        return delegate.invokeAll(collection);
    }

    /** {@inheritDoc} */
    @Override
    public final <T> List<Future<T>> invokeAll(Collection<? extends Callable<T>> collection, long l, TimeUnit timeUnit) throws InterruptedException {
        return delegate.invokeAll(collection, l, timeUnit);
    }

    /** {@inheritDoc} */
    @Override
    public final <T> T invokeAny(Collection<? extends Callable<T>> collection) throws InterruptedException, ExecutionException {
        // Per the ExecutorService contract, the result comes from one task that completed without
        // throwing, and unfinished tasks are cancelled on return.
        return delegate.invokeAny(collection);
    }

    /** {@inheritDoc} */
    @Override
    public final <T> T invokeAny(Collection<? extends Callable<T>> collection, long l, TimeUnit timeUnit) throws InterruptedException, ExecutionException, TimeoutException {
        return delegate.invokeAny(collection, l, timeUnit);
    }

    /** {@inheritDoc} */
    @Override
    public final void execute(Runnable runnable) {
        delegate.execute(runnable);
    }

    /** {@inheritDoc} */
    @Override
    public final String toString() {
        // The text is the delegate's own, which for a ThreadPoolExecutor includes its run state
        // and its pool and queue counts.
        return delegate.toString();
    }
}
