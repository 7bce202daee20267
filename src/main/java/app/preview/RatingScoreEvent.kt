package app.preview

/** An apply choice on the preview screen, passed on to the screen's listener. */
class RatingScoreEvent(@JvmField val listener: PreviewListener)
