package dev.norletor.haki.exception

/** A problem the Haki ad code reports (see app.talralix.HakiReporter). */
open class HakiException(message: String) : RuntimeException(message)
