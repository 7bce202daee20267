package dev.norletor.haki.ads.fullscreen

/** What a caller sets on the [FullscreenConfig] of one show (its failure and dialog actions). */
typealias FullscreenOptions = (FullscreenConfig) -> Unit
