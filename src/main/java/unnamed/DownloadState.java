/*
 * Outcomes a theme download can end with, returned by ThemeDownloadTask's background work.
 */
package unnamed;

enum DownloadState {
    NETWORK_ERROR,
    IO_ERROR,
    DOWNLOAD_STOPPED,
    DOWNLOAD_COMPLETED
}
