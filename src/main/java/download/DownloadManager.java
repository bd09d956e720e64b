/*
 * A single process-wide engine owns the listener and a map of tasks keyed by id, and runs them on
 * a pool of three threads. DownloadTask.start() calls Engine.start, which registers the task under
 * its id and queues it. A task calls removeTask only when it completes. attachListener points
 * every registered task at a new listener. The map is the shared state, reached both from callers'
 * threads and from the download threads.
 */
package download;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import downloader.DownloadTask;

/**
 * The download engine's entry point: the file extension and retry count every download uses, the
 * listener the running tasks report to, and the engine that runs them.
 */
public final class DownloadManager {
    /**
     * Created when the class loads; the constructor is private, so this is the only instance.
     */
    public static final DownloadManager instance = new DownloadManager();

    /**
     * Appended to the normalized song title to make the file name.
     */
    public final String fileExtension = ".mp3";

    /**
     * Further attempts after a failed one, each resuming where the file stopped.
     */
    public final int retryCount = 3;

    public final Engine engine = new Engine();

    /**
     * The listener of the tasks whose request set none, as attachListener last set it.
     */
    public volatile DownloadListener listener;

    private DownloadManager() {
    }

    /**
     * Makes the listener the one every running task reports to from now on, so a new service
     * instance receives the callbacks of downloads an earlier one started.
     */
    public void attachListener(DownloadListener listener) {
        this.listener = listener;
        // The field is set first, so a task started afterwards without its own listener picks up
        // the new one in start. Paused and failed tasks are still in the map and are re-pointed
        // too; completed tasks have left it and keep the old listener.
        for (DownloadTask task : engine.tasks.values()) {
            task.listener = listener;
        }
    }

    /**
     * Runs the tasks, at most MAX_PARALLEL at once; the others wait in line. A task stays known
     * by its id until it completes or a new task for the same file replaces it.
     */
    public static final class Engine {
        public static final int MAX_PARALLEL = 3;

        /**
         * Maps an id to the last task started for it. Completed tasks are removed; paused and
         * failed ones stay until a new start replaces them.
         */
        final ConcurrentHashMap<Integer, DownloadTask> tasks = new ConcurrentHashMap<>();

        /**
         * Three daemon threads named "download". A fourth task waits in the executor's queue, and
         * these threads do not keep the JVM alive.
         */
        private final ExecutorService executor = Executors.newFixedThreadPool(MAX_PARALLEL, runnable -> {
            Thread thread = new Thread(runnable, "download");
            thread.setDaemon(true);
            return thread;
        });

        /**
         * Queues the task and returns its id. When a task for the same file is still queued or
         * transferring, that one goes on and nothing new is started.
         */
        public int start(DownloadTask task) {
            // The lock makes the check and the put one step, so two starts for the same file
            // cannot both be queued.
            synchronized (tasks) {
                DownloadTask running = tasks.get(task.id);
                // A paused, failed, or completed but not yet removed task does not block: the new
                // task is put in its place and queued.
                if (running != null && running.isActive()) {
                    return running.id;
                }
                // A listener set on the request wins; otherwise the attached one is used, or a
                // do-nothing listener, so run never calls a null listener.
                if (task.listener == null) {
                    DownloadListener attached = instance.listener;
                    task.listener = attached != null ? attached : new DownloadListener();
                }
                tasks.put(task.id, task);
            }
            // Queued outside the lock. The task is already in the map, so getTask and cancelTask
            // find it from here on.
            executor.execute(task);
            return task.id;
        }

        /**
         * Stops the task with this id; it reports onPause. Nothing happens for an unknown id.
         */
        public void cancelTask(int id) {
            DownloadTask task = tasks.get(id);
            if (task != null) {
                // Only sets a flag. A running task stops at its next check, and a task still
                // waiting in the executor's queue pauses as soon as it runs.
                task.cancel();
            }
        }

        /**
         * The last task started for this id, unless it has completed; null otherwise.
         */
        public DownloadTask getTask(int id) {
            return tasks.get(id);
        }

        /**
         * Forgets the task, unless a newer task for the same id has taken its place.
         */
        public void removeTask(DownloadTask task) {
            // The two-argument remove deletes only if the id still maps to this very task.
            // Example: task A completes after task B for the same file has replaced it, and B
            // stays.
            tasks.remove(task.id, task);
        }
    }
}
