package app.drawtext

/** What the user is doing with the text on the draw-text screen: moving it, or typing it. */
enum class DragState {
    Dragging,
    Editing
}
