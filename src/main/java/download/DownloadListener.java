package download;

import downloader.DownloadTask;

/**
 * Callbacks of the download engine, all made on the task's worker thread. Every method does
 * nothing here; a listener overrides the ones it needs.
 */
public class DownloadListener {

    /**
     * Bytes have arrived; made at most once a second while the file is transferring.
     */
    public void onProgressNotify(DownloadTask task, long downloadedBytes, long totalBytes) {
    }

    /**
     * The server has answered and the transfer into currentFilePath begins. reset is true when
     * the file starts from its first byte (no partial file, or the server would not resume it).
     */
    public void onProgress(DownloadTask task, String currentFilePath, boolean reset,
                           long downloadedBytes, long totalBytes) {
    }

    /**
     * An attempt failed and the task waits before the next one.
     */
    public void onPending(DownloadTask task, long downloadedBytes, long totalBytes) {
    }

    /**
     * The task was cancelled; the partial file stays for a later resume.
     */
    public void onPause(DownloadTask task, long downloadedBytes, long totalBytes) {
    }

    /**
     * The whole file is written.
     */
    public void onComplete(DownloadTask task) {
    }

    /**
     * Every attempt failed, or the server refused the link.
     */
    public void onError(DownloadTask task, Throwable e) {
    }

    /**
     * Follows onComplete once the engine has let go of the task.
     */
    public void onCompleteAndRemove(DownloadTask task) {
    }
}
