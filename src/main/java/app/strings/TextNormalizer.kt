package app.strings

/** The text with its common indentation and blank first and last lines removed. */
fun normalizeText(text: String): String = text.trimIndent()
