package events

/** An event that a full-screen ad reports while it is shown (passed on to the caller's listener). */
interface AdEvent
