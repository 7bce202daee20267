package app.draritor

import android.annotation.SuppressLint
import androidx.lifecycle.viewModelScope
import app.fonts.FontCatalog
import app.image.PreferenceLambda
import com.norletor.phonekeyboard.presentation.homefont.HomeDrariTorViewModel
import com.norletor.phonekeyboard.service.keyboard.DrariTor
import com.norletor.phonekeyboard.service.keyboard.DrariTorModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** Builds the special font list from the catalogue, with each font's flags from the preferences. */
fun loadSpecialFonts(viewModel: HomeDrariTorViewModel) {
    viewModel.specialFonts.value = FontCatalog.allFonts().map { font ->
        DrariTorModel(
            font = font,
            isFavorite = font.isFavorite(),
            hasBeenApplied = font.hasBeenApplied(),
            isSelected = font.isSelected(),
        )
    }
}

/** Writes the font preferences to disk at once, so the keyboard reads the new favourites. */
@SuppressLint("ApplySharedPref")
fun persistFonts() {
    PreferenceLambda.noopInstance().edit().commit()
}

/** Shows the fonts the filter lets through, each time the list changes. */
suspend fun DrariTorFragment.collectViewState() {
    viewModel.specialFonts.collect { fonts ->
        val shown = if (filterType == FilterType.FAVORITE) fonts.filter { it.isFavorite } else fonts
        adapter?.submitList(shown)
    }
}

/** Redraws the rows after each refresh of the view model. */
suspend fun DrariTorFragment.collectEvents() {
    viewModel.events.collect {
        withContext(Dispatchers.Main) {
            adapter?.notifyDataSetChanged()
        }
    }
}

/** Applies the tapped font: it becomes the current font and is recorded as applied. */
fun DrariTorFragment.onFontClick(font: DrariTor) {
    val model = viewModel
    val selected = model.specialFonts.value.firstOrNull { it.font.name == font.name } ?: return
    model.viewModelScope.launch(Dispatchers.IO) {
        applyFontRecordJob(selected, model) {}
    }
}
