/*
 * Runs one download on a pool thread. run loops over attempts, calling transfer each time, and
 * turns the outcome into a status and a listener call. transfer opens the connection, decides from
 * the response code whether to append or restart, copies the body in 8 KiB chunks, and updates the
 * volatile counters that other threads read. Cancellation is a flag checked between chunks and
 * between attempts; nothing interrupts a blocked read, which ends only at its timeout. On success
 * the task leaves the engine's map; on pause or error it stays there.
 */
package downloader;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import download.DownloadListener;
import download.DownloadManager;
import download.DownloadStatus;

/**
 * One download: an HTTP GET of url into destination, run on an engine thread. A partial file is
 * continued with a Range request when resume is allowed; a failed attempt is retried up to
 * retryCount times, each continuing from what the file holds. The counters are read by the
 * listener while the task runs.
 */
public final class DownloadTask implements Runnable {
    /**
     * 8 KiB per read, so progressBytes grows by at most this much per step.
     */
    private static final int BUFFER_SIZE = 8192;
    private static final long NOTIFY_INTERVAL_MILLIS = 1000L;
    /**
     * Base wait; it is multiplied by the attempt number, giving 1 s, 2 s and 3 s.
     */
    private static final long RETRY_DELAY_MILLIS = 1000L;

    /**
     * Derived from the destination, so a download of the same file keeps its id (and its row in
     * the downloading table) across restarts.
     */
    public final int id;
    public final String url;
    public final String destination;
    /**
     * The name of the destination file, shown in the notifications.
     */
    public final String filename;
    public final boolean allowResume;
    public final int connectTimeout;
    public final int readTimeout;
    public final int retryCount;

    /**
     * Volatile because attachListener may swap it from another thread while run is calling it.
     */
    public volatile DownloadListener listener;
    public volatile DownloadStatus status = DownloadStatus.PENDING;
    /**
     * Written only by the task's thread. Volatile so that listeners and other threads see current
     * values.
     */
    public volatile long progressBytes;
    /**
     * 0 while the size is unknown.
     */
    public volatile long totalBytes;
    /**
     * Bytes per second over the last notify interval.
     */
    public volatile long speed;

    /**
     * Set from any thread by cancel; read by the copy loop and between attempts.
     */
    private volatile boolean cancelled;

    DownloadTask(String url, String destination, boolean allowResume, int connectTimeout,
                 int readTimeout, int retryCount, DownloadListener listener) {
        this.url = url;
        this.destination = destination;
        this.id = idOf(destination);
        this.filename = new File(destination).getName();
        this.allowResume = allowResume;
        this.connectTimeout = connectTimeout;
        this.readTimeout = readTimeout;
        this.retryCount = retryCount;
        this.listener = listener;
    }

    /**
     * The id a download into this file gets.
     */
    public static int idOf(String destination) {
        // Masking the sign bit keeps ids non-negative. Example: a hash of -5 (0xFFFFFFFB) becomes
        // 0x7FFFFFFB = 2147483643. Two different paths can share an id, and then they share one
        // entry in the engine's map.
        return new File(destination).getAbsolutePath().hashCode() & Integer.MAX_VALUE;
    }

    /**
     * Queues the task on the engine and returns its id.
     */
    public int start() {
        return DownloadManager.instance.engine.start(this);
    }

    /**
     * Queued or transferring.
     */
    public boolean isActive() {
        return status == DownloadStatus.PENDING || status == DownloadStatus.DOWNLOADING;
    }

    /**
     * Asks the task to stop; it reports onPause once it has.
     */
    public void cancel() {
        cancelled = true;
    }

    @Override
    public void run() {
        // Counts the retries already made; 0 on the first try.
        int attempt = 0;
        while (true) {
            // Catches a cancel made while the task waited in the queue or during the retry wait.
            if (cancelled) {
                pause();
                return;
            }
            try {
                transfer();
                // transfer returns normally when cancelled mid-copy, so this check stops a partial
                // file from being reported as complete.
                if (cancelled) {
                    pause();
                    return;
                }
                // Order matters. During onComplete, getTask still returns this task; by
                // onCompleteAndRemove it returns null, unless a newer task has taken the id.
                status = DownloadStatus.COMPLETED;
                listener.onComplete(this);
                DownloadManager.instance.engine.removeTask(this);
                listener.onCompleteAndRemove(this);
                return;
            } catch (IOException e) {
                // An error that arrives after a cancel was requested counts as a pause, not a
                // failure.
                if (cancelled) {
                    pause();
                    return;
                }
                // Example with retryCount 3: attempts 0 to 3 make four tries, and the fourth
                // failure reports onError. A 4xx answer ends the task at once.
                if (attempt >= retryCount || e instanceof HttpStatusException && !((HttpStatusException) e).isRetryable()) {
                    // Any HTTP status error is stored as FAIL_EXPIRED, including a 5xx after the
                    // last retry; other I/O errors are stored as FAIL_NETWORK. The task stays in
                    // the engine's map.
                    status = e instanceof HttpStatusException ? DownloadStatus.FAIL_EXPIRED : DownloadStatus.FAIL_NETWORK;
                    listener.onError(this, e);
                    return;
                }
                attempt++;
                status = DownloadStatus.PENDING;
                listener.onPending(this, progressBytes, totalBytes);
                try {
                    // A cancel during this wait takes effect at the loop's next check.
                    Thread.sleep(RETRY_DELAY_MILLIS * attempt);
                } catch (InterruptedException interrupted) {
                    // Restores the interrupt flag for the pool thread and treats the interrupt as
                    // a pause.
                    Thread.currentThread().interrupt();
                    pause();
                    return;
                }
            }
        }
    }

    /**
     * Leaves the partial file in place and the task in the engine's map.
     */
    private void pause() {
        status = DownloadStatus.PAUSE;
        listener.onPause(this, progressBytes, totalBytes);
    }

    /**
     * One attempt. Returns when the file is whole or the task was cancelled; throws when the
     * connection fails, the server refuses, or the body ends short.
     */
    private void transfer() throws IOException {
        File file = new File(destination);
        File folder = file.getParentFile();
        // mkdirs can fail because another thread created the folder in the meantime; the second
        // exists check separates that case from a real failure.
        if (folder != null && !folder.exists() && !folder.mkdirs() && !folder.exists()) {
            throw new IOException("Cannot create " + folder);
        }
        // With resume off, or no file yet, the copy starts from byte 0.
        long existing = allowResume && file.exists() ? file.length() : 0L;
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(connectTimeout);
        connection.setReadTimeout(readTimeout);
        if (existing > 0) {
            // An open-ended range asks for everything from the first missing byte. Example: a
            // partial file of 3,000,000 bytes sends bytes=3000000-.
            connection.setRequestProperty("Range", "bytes=" + existing + "-");
        }
        try {
            // Sends the request and blocks until the status line arrives, within the two timeouts.
            int code = connection.getResponseCode();
            if (code == 416 && existing > 0) {
                // Nothing past the partial file: it is already whole.
                progressBytes = existing;
                totalBytes = existing;
                return;
            }
            boolean reset;
            // 206 continues the file only when a range was asked for. A server that ignores Range
            // answers 200, and the file is written again from the start.
            if (code == HttpURLConnection.HTTP_PARTIAL && existing > 0) {
                reset = false;
            } else if (code == HttpURLConnection.HTTP_OK) {
                // A full body: the file starts over.
                reset = true;
                existing = 0L;
            } else {
                // Every other code, including a 206 nobody asked for, 3xx codes, and a 416 with no
                // partial file, becomes an HTTP error.
                throw new HttpStatusException(code);
            }
            // The length of this response body only; -1 when the server sends none.
            long length = connection.getContentLengthLong();
            progressBytes = existing;
            // Example: 3,000,000 bytes on disk plus a 4,000,000 byte body gives a total of
            // 7,000,000. An unknown length keeps the total at 0.
            totalBytes = length < 0 ? 0L : existing + length;
            speed = 0L;
            status = DownloadStatus.DOWNLOADING;
            listener.onProgress(this, destination, reset, progressBytes, totalBytes);

            long lastNotify = System.currentTimeMillis();
            long bytesSinceNotify = 0L;
            try (InputStream in = connection.getInputStream();
                 OutputStream out = new FileOutputStream(file, !reset)) {
                byte[] buffer = new byte[BUFFER_SIZE];
                int read;
                // Cancel is checked before each read, so the loop stops within one chunk after the
                // current read returns.
                while (!cancelled && (read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    progressBytes += read;
                    bytesSinceNotify += read;
                    long now = System.currentTimeMillis();
                    // Progress and speed are reported at most once a second, and not at all if the
                    // file finishes within the first second.
                    if (now - lastNotify >= NOTIFY_INTERVAL_MILLIS) {
                        // Bytes over the elapsed milliseconds, scaled to one second. Example:
                        // 600,000 bytes in 1,200 ms gives 500,000 bytes/s. The elapsed time is at
                        // least 1,000 here, so it is never zero.
                        speed = bytesSinceNotify * 1000L / (now - lastNotify);
                        lastNotify = now;
                        bytesSinceNotify = 0L;
                        listener.onProgressNotify(this, progressBytes, totalBytes);
                    }
                }
            }
            // A body that ends early with a known length is an error, so run retries it and the
            // next attempt resumes from the file's new length.
            if (!cancelled && totalBytes > 0 && progressBytes < totalBytes) {
                throw new IOException("Connection closed at " + progressBytes + " of " + totalBytes + " bytes");
            }
            // With no length header, whatever arrived is taken as the whole file.
            if (totalBytes <= 0) {
                totalBytes = progressBytes;
            }
        } finally {
            // Runs on every path, including the 416 return and thrown errors.
            connection.disconnect();
        }
    }

    /**
     * The server answered with a status other than 200, 206 or 416 on a resume.
     */
    public static final class HttpStatusException extends IOException {
        public final int code;

        public HttpStatusException(int code) {
            super("HTTP " + code);
            this.code = code;
        }

        /**
         * Server errors may pass; a refused or expired link (4xx) will not.
         */
        public boolean isRetryable() {
            // Example: 503 is retried; 403 or 404 ends the task at once.
            return code >= 500;
        }
    }
}
