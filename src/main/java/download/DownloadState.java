package download;

/**
 * Whether a book is cached for offline reading: shown on the shelf items and on the reader's
 * slide panel. The Kotlin callers name it DownloadStatus (a type alias of this enum).
 */
public enum DownloadState {
    NO_DOWNLOAD,
    DOWNLOADING,
    DOWNLOADED
}
