package keyboard

import keyboard.download.KeyboardViewModel

/**
 * The speech input of the service's view model, as AdController.getController() hands it out.
 * release() ends a recognition still running, so that a panel opened in its place (the clipboard
 * panel, through ImeReleaseCoroutine) does not leave the microphone listening.
 */
class SpeechController(private val viewModel: KeyboardViewModel) {
    fun release() {
        if (viewModel.listeningState.value) {
            viewModel.speechRecognizer?.cancel()
            viewModel.listeningState.value = false
        }
    }
}
