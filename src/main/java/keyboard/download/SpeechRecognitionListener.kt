package keyboard.download

import android.os.Bundle
import android.speech.RecognitionListener
import android.speech.SpeechRecognizer

/**
 * Listener of the service's speech recognizer (set by BaseKeyboardService.inflateInputView):
 * keeps the view model's listeningState while the recognizer listens, and hands the best result
 * of each recognition to [onText] (SwitchCallback flag 24 types it into the editor).
 */
class SpeechRecognitionListener(
    private val viewModel: KeyboardViewModel,
    private val onText: (Any?) -> Any?,
) : RecognitionListener {

    override fun onReadyForSpeech(params: Bundle?) {
        viewModel.listeningState.value = true
    }

    override fun onBeginningOfSpeech() {
        viewModel.listeningState.value = true
    }

    override fun onRmsChanged(rmsdB: Float) {}

    override fun onBufferReceived(buffer: ByteArray?) {}

    override fun onEndOfSpeech() {
        viewModel.listeningState.value = false
    }

    override fun onError(error: Int) {
        viewModel.listeningState.value = false
    }

    override fun onResults(results: Bundle?) {
        viewModel.listeningState.value = false
        // The recognizer lists its candidates best first.
        val text = results?.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)?.firstOrNull()
        if (!text.isNullOrEmpty()) onText(text)
    }

    override fun onPartialResults(partialResults: Bundle?) {}

    override fun onEvent(eventType: Int, params: Bundle?) {}
}
