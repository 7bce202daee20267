package textbackground

/**
 * The buttons of the draw-text screen, in the order whose ordinals the click listener logs:
 * Done (0), Edit (1), Size (2), Align (3), Opacity (4).
 */
enum class DrawTextAction {
    Done,
    Edit,
    Size,
    Align,
    Opacity,
}
