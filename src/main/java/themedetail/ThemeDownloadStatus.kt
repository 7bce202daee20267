package themedetail

/** Where a theme's files stand on this device. */
enum class ThemeDownloadStatus {
    NOT_DOWNLOADED,
    DOWNLOADING,
    DOWNLOADED
}
