package theme

import android.app.AlertDialog
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.SeekBar
import app.draritor.DrawTextFragment
import app.draritor.FontActionHandler

/**
 * The colour-picker entry of the draw-text colour list: a dialog with red, green and blue sliders
 * over a preview, starting from the text's current colour; OK hands the colour to the screen as a
 * picked colour (FontActionHandler type 2). Nothing opens while the screen is detached.
 */
class ThemeSelection(private val fragment: DrawTextFragment) : () -> Unit {

    override fun invoke() {
        val context = fragment.context ?: return
        val start = fragment.viewModel.indexState.value
        val channels = intArrayOf(Color.red(start), Color.green(start), Color.blue(start))
        val preview = View(context).apply { setBackgroundColor(Color.rgb(channels[0], channels[1], channels[2])) }
        val layout = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(preview, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, PREVIEW_HEIGHT))
        }
        channels.indices.forEach { index ->
            layout.addView(SeekBar(context).apply {
                max = 255
                progress = channels[index]
                setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                        channels[index] = progress
                        preview.setBackgroundColor(Color.rgb(channels[0], channels[1], channels[2]))
                    }

                    override fun onStartTrackingTouch(seekBar: SeekBar) {}

                    override fun onStopTrackingTouch(seekBar: SeekBar) {}
                })
            })
        }
        AlertDialog.Builder(context)
            .setView(layout)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                FontActionHandler(2, fragment).invoke(Color.rgb(channels[0], channels[1], channels[2]))
            }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    private companion object {
        const val PREVIEW_HEIGHT = 120
    }
}
