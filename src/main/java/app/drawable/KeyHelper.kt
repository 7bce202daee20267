package app.drawable

/** Held by MainKeyboardV2 for its key drawing; it carries no state of its own. */
class KeyHelper
