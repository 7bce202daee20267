package theme.ui

import app.adapter.CategoryGrouper
import app.image.AppPreferences
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.withContext
import app.keyboard.loader.KeyboardModelLoader
import com.norletor.phonekeyboard.databinding.TabThemeBinding

/** The pages and the category names follow the view model's categories. */
internal suspend fun collectThemeTabs(fragment: TabThemeFragment, binding: TabThemeBinding) {
    fragment.homeThemeViewModel.categories.collect { categories ->
        (binding.viewPager.adapter as? ThemePagerAdapter)?.items = categories
        (binding.recyclerView.adapter as? ThemeListAdapter)?.showTitle = categories
    }
}

/**
 * The view model's categories follow the categories saved by the splash prefetch, and the
 * catalogue's themes are grouped again under them, and again when the catalogue is read anew.
 */
internal suspend fun collectThemeCategories(fragment: TabThemeFragment, binding: TabThemeBinding) {
    combine(KeyboardModelLoader.cachedCategories, KeyboardModelLoader.cachedModels) { categories, _ -> categories }.collect { categories ->
        fragment.homeThemeViewModel.categories.value = categories
        withContext(Dispatchers.IO) { CategoryGrouper.group(fragment.homeThemeViewModel) }
    }
}

/** The hot themes row marks the theme in use. */
internal suspend fun collectThemeState(fragment: TabThemeFragment) {
    AppPreferences.currentKeyboardModel.collect { model ->
        fragment.themeAdapter?.selectedName = model.name
    }
}

/** The hot themes row follows the view model's hot themes. */
internal suspend fun collectThemeList(fragment: TabThemeFragment, binding: TabThemeBinding) {
    fragment.homeThemeViewModel.selectedKeyboards.collect { keyboards ->
        fragment.themeAdapter?.items = keyboards
    }
}
