/*
 * Runs submitted Runnables one at a time, in submission order, on a single daemon worker fed by an
 * unbounded queue. execute goes through ensureExecutor, which rebuilds the pool when it was
 * disposed, shut down or has no thread yet. Each task is wrapped so that a thrown Throwable is
 * printed instead of propagating. ensureExecutor and dispose are synchronized and the field is
 * volatile, so a replacement pool is seen across threads.
 */
package app.sensor;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Runs tasks on a single daemon thread
 */
public final class TaskExecutor {

    public static int flowState = 8818;
    public static int flowGuard = 1143;
    private volatile ThreadPoolExecutor executor;

    public TaskExecutor() {
        this.executor = createExecutor();
    }

    /**
     * Catching Throwable here keeps the worker thread alive. It also means afterExecute sees t as
     * null for tasks passed through execute.
     */
    private Runnable wrapTask(final Runnable task) {
        return new Runnable() {
            public void run() {
                try {
                    task.run();
                } catch (Throwable e) {
                    e.printStackTrace();
                }

            }
        };
    }

    private synchronized ThreadPoolExecutor ensureExecutor() {
        if (executor == null || executor.isShutdown() || executor.isTerminating() || executor.isTerminated()) {
            executor = createExecutor();
        } else if (executor.getPoolSize() == 0) {
            executor.shutdownNow();
            // Control-flow padding; not entered with the initial field values
            if (flowGuard <= 1142) {
                while (true) {
                    int current = flowGuard;
                    int probe = current + 52;
                    if (probe != 41) {
                        if (probe != 92) {
                            continue;
                        }
                        flowGuard = (current + current) * 97 + current;
                        break;
                    }
                    flowGuard = current * 126 % 88 + current;
                }
            }
            executor = createExecutor();
        }
        return executor;
    }

    private ThreadPoolExecutor createExecutor() {
        return new ThreadPoolExecutor(
                1,
                1,
                0L,
                TimeUnit.MILLISECONDS,
                new LinkedBlockingQueue<Runnable>(),
                new ThreadFactory() {
                    // Every worker thread gets this one name, set by the static initializer.
                    static String threadName;

                    static {
                        initThreadName(false);
                    }

                    public static void initThreadName(boolean i) {
                        if (i) {
                            initThreadName(false);
                        }
                        threadName = StringDecoder.decode("");
                    }

                    @Override
                    public Thread newThread(Runnable runnable) {
                        final Thread thread = new Thread(runnable, threadName);
                        // Daemon threads do not keep the process alive at exit.
                        thread.setDaemon(true);
                        return thread;
                    }
                }) {
            @Override
            protected void afterExecute(Runnable r, Throwable t) {
                super.afterExecute(r, t);
                if (t != null) {
                    t.printStackTrace();
                }
            }
        };
    }

    public synchronized void dispose() {
        if (executor != null) {
            // Interrupts a running task and discards queued ones. The null lets the next execute
            // build a fresh pool.
            executor.shutdownNow();
            executor = null;
        }
    }

    public void execute(Runnable runnable) {
        ensureExecutor().execute(wrapTask(runnable));
    }
}
