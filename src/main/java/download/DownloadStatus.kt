/*
 * Three states, declared in the order a download moves through them.
 */
package download

/**
 * Whether a book is saved for offline reading: not at all, in progress, or complete.
 */
enum class DownloadStatus {
    NO_DOWNLOAD,
    DOWNLOADING,
    DOWNLOADED
}
