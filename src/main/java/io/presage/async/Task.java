package io.presage.async;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * A block of work that runs off the calling thread. onError hears what the block threw and
 * onComplete that it ended; each is called once, also when it is set after the block is done.
 */
public final class Task {
    /**
     * A cached pool gives each block an idle or new daemon thread. Blocks run in parallel and in
     * no fixed order.
     */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "presage-task");
        thread.setDaemon(true);
        return thread;
    });

    private boolean done;
    private Throwable error;
    private Function1 errorCallback;
    private Function0 completeCallback;

    private Task() {
    }

    public Task onError(Function1 callback) {
        Throwable thrown;
        // The callback is stored and the state read under one lock. So either run() picks up this
        // callback or this call sees the result, never both and never neither.
        synchronized (this) {
            errorCallback = callback;
            thrown = done ? error : null;
        }
        // This runs outside the lock, on the caller's thread, only when the block has already
        // failed.
        if (thrown != null && callback != null) {
            callback.invoke(thrown);
        }
        return this;
    }

    public Task onComplete(Function0 callback) {
        boolean completed;
        synchronized (this) {
            completeCallback = callback;
            // Completion counts only when the block threw nothing.
            completed = done && error == null;
        }
        if (completed && callback != null) {
            callback.invoke();
        }
        return this;
    }

    private void run(Function0 block) {
        Throwable thrown = null;
        try {
            block.invoke();
        } catch (Throwable t) {
            thrown = t;
        }
        Function1 onError;
        Function0 onComplete;
        synchronized (this) {
            done = true;
            error = thrown;
            onError = errorCallback;
            onComplete = completeCallback;
        }
        // The callbacks run on the pool thread.
        if (thrown != null) {
            if (onError != null) {
                onError.invoke(thrown);
            }
        } else if (onComplete != null) {
            onComplete.invoke();
        }
    }

    public static final class Factory {
        private Factory() {
        }

        /** Sets the block going off the calling thread. */
        public static Task create(Function0 block) {
            Task task = new Task();
            // The task may be returned before the block starts. Callbacks set later still fire.
            EXECUTOR.execute(() -> task.run(block));
            return task;
        }
    }
}
