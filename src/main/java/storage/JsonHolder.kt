package storage

/** Session state kept while the app runs. */
class JsonHolder private constructor() {

    private val settings = Settings()

    fun getSettings(): Settings = settings

    /** What the user was sent off to do outside the app. */
    class Settings {
        /** Set when the user is sent to the system settings to enable the keyboard. */
        @Volatile
        var pendingEnable: Boolean = false
    }

    companion object {
        private val instance = JsonHolder()

        @JvmStatic
        fun getInstance(): JsonHolder = instance
    }
}
