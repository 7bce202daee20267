package app.preview

/** The item a preview shows (a keyboard, a Giphy GIF or a Pexels photo); a tap on its credit opens its source page. */
class PreviewSourceHolder(@JvmField val item: Any?)
