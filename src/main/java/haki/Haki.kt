package haki

import tracking.EventTracker

/** Entry point of the app's own SDK as the screens use it: its event tracker. */
object Haki {
    val tracker: EventTracker
        get() = EventTracker
}
