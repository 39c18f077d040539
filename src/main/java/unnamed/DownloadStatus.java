/*
 * Lists the ways a download can end: network or I/O failure, stopped, completed, or handed to a
 * browser.
 */
package unnamed;

public enum DownloadStatus {
    NETWORK_ERROR,
    IO_ERROR,
    DOWNLOAD_STOPPED,
    DOWNLOAD_COMPLETED,
    BROWSER_DOWNLOAD
}
