/*
 * FAIL_EXPIRED follows an HTTP status error; FAIL_NETWORK follows any other I/O failure.
 */
package download;

/**
 * State of one download. DownloadingItem stores it in the status column by name.
 */
public enum DownloadStatus {
    PENDING,
    DOWNLOADING,
    PAUSE,
    COMPLETED,
    FAIL_EXPIRED,
    FAIL_NETWORK
}
