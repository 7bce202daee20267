package app.draritor

import app.databinding.DragItemBinding

/**
 * Runs when a drag step's move ends: the dragged item is left at ([x], [y]) in its parent, so the
 * position holds even if the zero-length animation was skipped.
 */
class MoveEndAction(
    private val binding: DragItemBinding,
    private val x: Float,
    private val y: Float,
) : Runnable {
    override fun run() {
        binding.root.x = x
        binding.root.y = y
    }
}
