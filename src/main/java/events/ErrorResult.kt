package events

/** What a full-screen ad ended with: an [error], or the [event] it reported (the other is null). */
class ErrorResult(val error: Throwable?, val event: AdEvent?)
