package status

/** A status change, by its code. */
class StatusEvent(val status: Int)
