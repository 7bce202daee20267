package state

/** What the sticker detail screen is doing; each new value makes it refresh its buttons. */
sealed class StickerState {
    /** Nothing in progress. */
    object Idle : StickerState()
}
