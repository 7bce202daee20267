package events

/** A full-screen ad that failed to load or show, with the cause. */
class FailedEvent(val error: Throwable)
