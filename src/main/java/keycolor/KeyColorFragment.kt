package keycolor

/** The Keys tab of the customization screen, as its click listener and posted work name it. */
typealias KeyColorFragment = app.events.ShareUtils
