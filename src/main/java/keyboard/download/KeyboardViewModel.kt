package keyboard.download

import android.content.Intent
import android.speech.SpeechRecognizer
import com.norletor.phonekeyboard.service.keyboard.model.KeyboardModel
import com.norletor.phonekeyboard.service.keyboard.model.StickerModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * State of the input-method service shared by its panels: the themes shown in the keyboard and
 * the selected one, the download state, and the speech recognizer with its intent (set by
 * BaseKeyboardService.inflateInputView). Its jobs run in coroutineScope, the service's scope.
 */
class KeyboardViewModel(@JvmField val coroutineScope: CoroutineScope) {
    @JvmField var speechRecognizer: SpeechRecognizer? = null
    @JvmField var recognizerIntent: Intent? = null

    /** Where the theme list comes from. */
    val myKeyboardUseCase = MyKeyboardUseCase()

    /** Every theme the keyboard lists, and the one selected (the first, until one is chosen). */
    val allItemsState = MutableStateFlow<List<KeyboardModel>>(emptyList())
    val selectedItemState = MutableStateFlow<KeyboardModel?>(null)

    /** True while a theme download runs; openerState is set when one starts. */
    val downloading = MutableStateFlow(false)
    val openerState = MutableStateFlow(false)

    /** True while a full-screen ad covers the keyboard (AdStateCollector hides the keys meanwhile). */
    val adState = MutableStateFlow(false)

    /** The theme a finished download produced, to be applied (ObserveProducerCoroutine). */
    val producer = MutableStateFlow<KeyboardModel?>(null)

    /** The sticker set chosen in the keyboard's sticker panel (ImeFontCollector shows it there). */
    val fontState = MutableStateFlow<StickerModel?>(null)
    val stickerEvents = StickerEvents(fontState)

    /** The sticker sets of the sticker panel's bar. */
    val keyboardState = MutableStateFlow<List<StickerModel>>(emptyList())

    /** The emoji panel's tabs (EmojiLoadTask) and the tab shown (its emoji fill the panel). */
    val categoryState = MutableStateFlow<List<EmojiCategoryContent>>(emptyList())
    val backgroundState = MutableStateFlow<EmojiCategoryContent?>(null)

    /** True while the speech recognizer listens (set when the record button starts it). */
    val listeningState = MutableStateFlow(false)
}
