/*
 * Collects settings through chained setters that each return the same builder; build() passes them
 * to DownloadTask unchanged. Fields left unset keep Java's defaults: resume off, timeouts 0, no
 * retries, no listener. destination must be set before build, because the task derives its id and
 * file name from it.
 */
package downloader;

import download.DownloadListener;

/**
 * Builder of one download: the link to fetch, the file to write and how to fetch it.
 * build().start() queues it on DownloadManager's engine and returns its id.
 */
public final class DownloadRequest {
    /**
     * Fixed at construction. The other fields can be set in any order and overwritten.
     */
    private final String url;
    private String destination;
    private boolean allowResume;
    private int connectTimeout;
    private int readTimeout;
    private int retryCount;
    private DownloadListener listener;

    public DownloadRequest(String url) {
        this.url = url;
    }

    /**
     * The full path of the file to write; its folder is created when missing.
     */
    public DownloadRequest setDestination(String destination) {
        this.destination = destination;
        return this;
    }

    /**
     * With resume on, an existing partial file is continued from its length.
     */
    public DownloadRequest setAllowResume(boolean allowResume) {
        this.allowResume = allowResume;
        return this;
    }

    /**
     * Milliseconds to wait for the connection; 0 waits without limit.
     */
    public DownloadRequest setConnectTimeout(int connectTimeout) {
        this.connectTimeout = connectTimeout;
        return this;
    }

    /**
     * Milliseconds to wait for each read; 0 waits without limit.
     */
    public DownloadRequest setReadTimeout(int readTimeout) {
        this.readTimeout = readTimeout;
        return this;
    }

    /**
     * Further attempts after a failed one.
     */
    public DownloadRequest setRetryCount(int retryCount) {
        this.retryCount = retryCount;
        return this;
    }

    /**
     * Without one, the task reports to the listener DownloadManager has attached.
     */
    public DownloadRequest setDownloadListener(DownloadListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Each call creates a new task from the current values, so the builder can be reused.
     */
    public DownloadTask build() {
        return new DownloadTask(url, destination, allowResume, connectTimeout, readTimeout, retryCount, listener);
    }
}
