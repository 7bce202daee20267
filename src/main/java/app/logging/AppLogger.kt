package app.logging

/**
 * The app's event logger. Its logging steps were inlined into the callers, which only touch the
 * instance to load it first.
 */
object AppLogger
