/*
 * Lets the user drag a text view inside its parent, or open editing with a short tap. The drag
 * offset and press time live on the fragment, shared between the down, move, up and cancel events.
 * A move keeps the view inside the parent's padding, and a release soon enough after the press
 * switches the view model to editing.
 */
package app.draritor

import android.view.MotionEvent
import android.view.View
import app.databinding.DragItemBinding
import app.drawtext.DragState
import app.image.ShareUtils.log
import kotlin.math.max
import kotlin.math.min

class DragTouchListener(
    val fragment: DrawTextFragment,
    val binding: DragItemBinding
) : View.OnTouchListener {

    companion object {
        private const val MIN_MOVE_DELTA_MILLIS = 100L
    }

    override fun onTouch(
        v: View,
        event: MotionEvent
    ): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // Stores the offset from the finger to the view's corner, so a move adds the raw
                // position back without the view jumping.
                fragment.textStartX = v.x - event.rawX
                fragment.textStartY = v.y - event.rawY
                // The press time doubles as the marker of an active touch and is reset to -1 on up
                // or cancel.
                fragment.selectedId = System.currentTimeMillis()
                log("downTime: ${fragment.selectedId}")
            }

            MotionEvent.ACTION_MOVE -> {
                // Just drag and drop
                val newX = fragment.textStartX + event.rawX
                val newY = fragment.textStartY + event.rawY

                val parent = v.parent as View

                // Min X = Parent Left Padding
                val minX = parent.paddingLeft.toFloat()
                // Max X = Parent Width - View Width - Parent Right Padding
                val maxX = (parent.width - v.width - parent.paddingRight).toFloat()

                val minY = parent.paddingTop.toFloat()
                val maxY = (parent.height - v.height - parent.paddingBottom).toFloat()

                // For example, with a parent 500 wide, 10 padding each side and a view 100 wide,
                // the range is 10 to 390, so a newX of 450 becomes 390.
                val clampedX = max(minX, min(newX, maxX))
                val clampedY = max(minY, min(newY, maxY))

                // Move instantly via the animator, then run the end action with the new position
                v.animate().x(clampedX).y(clampedY).setDuration(0).withEndAction(MoveEndAction(binding, clampedX, clampedY)).start()
            }

            MotionEvent.ACTION_UP -> {
                fragment.lastUpdateTime = System.currentTimeMillis()
                log("upTime: ${fragment.lastUpdateTime}")
                // A press released within 100 ms counts as a tap: down at 1000 and up at 1080
                // gives 80, which opens editing.
                if (fragment.lastUpdateTime - fragment.selectedId <= MIN_MOVE_DELTA_MILLIS) {
                    fragment.viewModel.setDragState(DragState.Editing)
                }
                fragment.selectedId = -1L
            }
            MotionEvent.ACTION_CANCEL -> {
                fragment.selectedId = -1L
            }
        }

        return true
    }

}
