package core

import java.util.concurrent.atomic.AtomicBoolean

/** The switches of the Haki code. */
object AppConfig {
    /** On while the Haki debug tools are switched on. */
    val debugMode: AtomicBoolean
        get() = app.core.JsonHolder.debugEnabled
}
