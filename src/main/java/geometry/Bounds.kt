package geometry

/** The bounds of an item: the platform rectangle (left, top, right, bottom in pixels). */
typealias Bounds = android.graphics.Rect
