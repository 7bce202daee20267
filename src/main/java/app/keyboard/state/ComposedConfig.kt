package app.keyboard.state

import app.keyboard.item.ItemComponentLocal
import kotlinx.coroutines.Job

/**
 * The customisation screen's combined state: the chosen component, the chosen colour and the
 * component download in progress.
 */
data class ComposedConfig(
    val selectedItem: ItemComponentLocal,
    val color: Int,
    val downloadState: DownloadState = DownloadState(),
) {
    /** [activeTask] is the running download, or null when none runs. */
    data class DownloadState(val activeTask: Job? = null)
}
