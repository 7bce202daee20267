package app.talletor.detail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** State of the pack-download sheet: whether the pack has been made ready. */
class PackDownloadViewModel : ViewModel() {
    private val downloadedState = MutableStateFlow(false)
    val downloaded: StateFlow<Boolean> = downloadedState.asStateFlow()

    fun markDownloaded() {
        downloadedState.value = true
    }
}

/** The sheet's own state, kept across configuration changes. */
val PackDownloadDialog.viewModel: PackDownloadViewModel
    get() = ViewModelProvider(this)[PackDownloadViewModel::class.java]

/** Marks the pack ready and shows the "downloaded" title and its buttons. */
fun PackDownloadDialog.startDownload() {
    viewModel.markDownloaded()
    updateViews()
}
