package events

/** An error reported by a full-screen ad after it was shown. */
class ErrorEvent(val error: Throwable)
