package sd

/**
 * What the current run of the app knows about how it was reached, e.g. whether the user came from
 * the keyboard (a theme opened from its theme panel).
 */
class AppSession private constructor() {

    class State {
        @JvmField
        var openedFromKeyboard: Boolean = false
    }

    private val state = State()

    fun currentState(): State = state

    companion object {
        private val instance = AppSession()

        @JvmStatic
        fun getInstance(): AppSession = instance
    }
}
