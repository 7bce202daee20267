package keyboard.download

import kotlinx.coroutines.CoroutineScope

/**
 * Builds the emoji panel's tabs from Unicode's emoji blocks (every code point in them is an
 * assigned emoji), puts them in the view model and shows the first tab if none is shown yet.
 */
class EmojiLoadTask(
    private val viewModel: KeyboardViewModel,
    @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (viewModel.categoryState.value.isEmpty()) {
            viewModel.categoryState.value = BLOCKS.map { (name, ranges) ->
                val items = ranges.flatMap { range -> range.map { String(Character.toChars(it)) } }
                EmojiCategoryContent(name, items.first(), items)
            }
        }
        if (viewModel.backgroundState.value == null) {
            viewModel.backgroundState.value = viewModel.categoryState.value.firstOrNull()
        }
    }

    private companion object {
        val BLOCKS: List<Pair<String, List<IntRange>>> = listOf(
            "Smileys" to listOf(0x1F600..0x1F64F),
            "Animals" to listOf(0x1F400..0x1F43E),
            "Food" to listOf(0x1F345..0x1F37F),
            "Activities" to listOf(0x1F380..0x1F393, 0x1F3A0..0x1F3C4),
            "Travel" to listOf(0x1F680..0x1F6C5),
            "Objects" to listOf(0x1F4A0..0x1F4FC),
            "Hearts" to listOf(0x1F493..0x1F49F),
        )
    }
}
