package app.draritor

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.databinding.DragItemBinding
import app.drawtext.ColorPickerAdapter
import app.drawtext.DragState
import clicklisteners.ActionClickListener
import com.norletor.fonts.keyboard.stickers.theme.R
import com.norletor.phonekeyboard.presentation.drawtext.DrawTextBackgroundModel
import com.norletor.phonekeyboard.presentation.drawtext.DrawTextViewModel
import com.norletor.phonekeyboard.presentation.drawtext.launch
import kotlinx.coroutines.launch
import textbackground.DrawTextAction
import textbackground.QuoteBackgroundAdapter
import theme.ThemeSelection
import java.io.File

/**
 * The draw-text (quote image) screen: text written in the field shows over the picked
 * background, where it can be dragged; its colour, size, alignment and opacity are set by the
 * buttons; share and save turn the picture into an image. The screen's state that its listeners
 * share: the view model, the dragged text's grab offset ([textStartX], [textStartY]) and the
 * press's down and up times ([selectedId], -1 while no press is in progress, and
 * [lastUpdateTime]).
 */
class DrawTextFragment : Fragment() {

    val viewModel: DrawTextViewModel by viewModels()

    var textStartX = 0f

    var textStartY = 0f

    var selectedId = -1L

    var lastUpdateTime = 0L

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_draw_text, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val canvas = view.findViewById<FrameLayout>(R.id.flCanvas)
        val background = view.findViewById<ImageView>(R.id.ivBackground)
        val dragItem = DragItemBinding.bind(view.findViewById(R.id.dragItem))
        val quote = view.findViewById<TextView>(R.id.tvQuote)
        val field = view.findViewById<EditText>(R.id.etQuote)
        dragItem.root.setOnTouchListener(DragTouchListener(this, dragItem))
        field.doAfterTextChanged { viewModel.textState.value = it?.toString().orEmpty() }
        mapOf(
            R.id.btnDone to DrawTextAction.Done, R.id.btnEdit to DrawTextAction.Edit,
            R.id.btnSize to DrawTextAction.Size, R.id.btnAlign to DrawTextAction.Align,
            R.id.btnOpacity to DrawTextAction.Opacity,
        ).forEach { (id, action) -> view.findViewById<View>(id).setOnClickListener(ActionClickListener(16, action, this)) }
        view.findViewById<View>(R.id.btnShare).setOnClickListener { FontActionHandler(0, this).invoke(picture(canvas)) }
        view.findViewById<View>(R.id.btnSave).setOnClickListener { FontActionHandler(1, this).invoke(picture(canvas)) }

        val colors = ColorPickerAdapter(ThemeSelection(this), FontActionHandler(3, this))
        view.findViewById<RecyclerView>(R.id.rvColors).adapter = colors
        val backgrounds = QuoteBackgroundAdapter { url -> url.launch(viewModel) }
        view.findViewById<RecyclerView>(R.id.rvBackgrounds).adapter = backgrounds

        val scope = viewLifecycleOwner.lifecycleScope
        scope.launch { viewModel.textState.collect { quote.text = it } }
        scope.launch { viewModel.indexState.collect { if (it != -1) quote.setTextColor(it) } }
        scope.launch { viewModel.fontSizeState.collect { quote.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f + 4f * it) } }
        scope.launch { viewModel.textAlignState.collect { quote.gravity = it } }
        scope.launch { viewModel.opacityState.collect { quote.alpha = it } }
        scope.launch { viewModel.selectedModelFlow.collect { background.setImageDrawable(it as? android.graphics.drawable.Drawable) } }
        scope.launch { viewModel.alignmentFlow.collect { colors.differ.submitList(it) } }
        scope.launch { viewModel.fillFlow.collect { backgrounds.submitList(it.filterIsInstance<DrawTextBackgroundModel>()) } }
        scope.launch {
            viewModel.dragStateFlow.collect { state ->
                field.visibility = if (state.type == DragState.Editing) View.VISIBLE else View.GONE
            }
        }
    }

    /** The background with the text over it, as an image. */
    private fun picture(canvas: View): Bitmap {
        val bitmap = Bitmap.createBitmap(canvas.width.coerceAtLeast(1), canvas.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        canvas.draw(Canvas(bitmap))
        return bitmap
    }

    /** Hands the saved image to the apps that take one (FontActionHandler type 0). */
    fun shareImage(uri: Uri) {
        val send = Intent(Intent.ACTION_SEND)
            .setType("image/png")
            .putExtra(Intent.EXTRA_STREAM, uri)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        startActivity(Intent.createChooser(send, null))
    }

    /**
     * The document picker that FontActionHandler opens (request code [SAVE_REQUEST_CODE]) returns
     * the place the user chose: the image it saved in the cache is copied there.
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val uri = data?.data
        if (requestCode != SAVE_REQUEST_CODE || resultCode != Activity.RESULT_OK || uri == null) return
        val context = context ?: return
        val file = File(context.cacheDir, "bitmap.png")
        if (!file.exists()) return
        context.contentResolver.openOutputStream(uri)?.use { output ->
            file.inputStream().use { input -> input.copyTo(output) }
        }
    }

    companion object {
        const val SAVE_REQUEST_CODE = 999
    }
}
