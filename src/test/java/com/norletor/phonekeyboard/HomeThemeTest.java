package com.norletor.phonekeyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.norletor.phonekeyboard.service.keyboard.model.KeyboardCategory;
import com.norletor.phonekeyboard.service.keyboard.model.KeyboardModel;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import kotlin.sequences.SequencesKt;
import kotlinx.coroutines.Job;

import com.norletor.fonts.keyboard.stickers.theme.R;
import androidx.lifecycle.ViewModelKt;
import androidx.recyclerview.widget.RecyclerView;
import app.adapter.ThemeItem;
import theme.ui.TabThemeFragment;
import theme.ui.ThemeCategoryFragment;
import theme.ui.ThemeListAdapter;
import theme.ui.ThemeTabAdapter;

/** A later run: the splash hands over to the home screen, whose theme tab lists the catalogue's categories and themes; a hot theme opens its preview, and its back returns. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeThemeTest {
    @Test
    public void homeScreenShowsTheCataloguesThemes() throws Exception {
        // The hot themes are the remote values the content server serves (remote_config.json).
        String served = "blue_neon,pink_bunny,rainbow_circle,Theme_Sixteen,";
        AppStart app = AppStart.startOnHome();
        TabThemeFragment home = (TabThemeFragment) app.tapHomeTab(R.id.navTheme);

        ThemeListAdapter titles = (ThemeListAdapter) home.getBinding().recyclerView.getAdapter();
        ThemeTabAdapter hotThemes = home.getThemeAdapter();
        ApplyThemeTest.waitFor(() -> titles.getItemCount() > 0 && hotThemes.getItemCount() > 0);
        List<KeyboardModel> themes = app.themes();
        Set<String> catalogue = themes.stream().map(KeyboardModel::getName).collect(Collectors.toSet());
        List<String> categories = titles.getShowTitle().stream().map(KeyboardCategory::getName).collect(Collectors.toList());
        List<String> shown = hotThemes.getItems().stream().map(KeyboardModel::getName).collect(Collectors.toList());
        System.out.println("Theme categories: " + categories);
        System.out.println("Hot themes: " + shown);

        assertFalse(categories.isEmpty());
        Set<Integer> categoryIds = titles.getShowTitle().stream().map(KeyboardCategory::getId).collect(Collectors.toSet());
        assertTrue("every theme of the catalogue has its category tab",
                themes.stream().allMatch(theme -> categoryIds.contains(theme.getCategoryId())));
        assertEquals(categories.size(), home.getBinding().viewPager.getAdapter().getItemCount());
        assertFalse(shown.isEmpty());
        assertTrue(catalogue.containsAll(shown));
        assertEquals(List.of(served.split(",")), shown);
        ThemeTabAdapter.ThemeViewHolder first = (ThemeTabAdapter.ThemeViewHolder)
                home.getBinding().themeListRecycler.findViewHolderForAdapterPosition(0);
        assertEquals(hotThemes.getItems().get(0).getDisplayedName(), first.getBinding().tvTitle.getText().toString());
        app.screenshot("home-theme-tab");

        // The category button hides the row of category names; a hot theme opens its preview, whose back returns.
        AppStart.press(home.getBinding().categoryButton);
        assertEquals(View.GONE, home.getBinding().recyclerView.getVisibility());
        AppStart.press(first.itemView);
        ShadowLooper.idleMainLooper();
        assertEquals("themePreviewFragment", app.screen());
        app.screenshot("theme-preview");
        app.activity.getOnBackPressedDispatcher().onBackPressed();
        ShadowLooper.idleMainLooper();
        assertEquals("homeFragment", app.screen());
    }

    /**
     * The first run: a theme that the server added (cat_paws, not bundled with the app) heads its
     * category's grid; scrolled to its end, the grid adds its next page's rows to its own; a grid
     * dragged past its end (Landscape: one short page of photos) lists each item once.
     */
    @Test
    public void serverAddedThemeShowsInItsGridAndAGridDraggedPastItsEndListsEachItemOnce() throws Exception {
        AppStart app = AppStart.startOnHome();
        TabThemeFragment home = (TabThemeFragment) app.tapHomeTab(R.id.navTheme);
        ThemeCategoryFragment animals = ApplyThemeTest.categoryPage(home, 4);
        List<ThemeItem> firstPage = animals.getCategoryAdapter().getCurrentList();
        assertEquals("cat_paws", ((KeyboardModel) firstPage.get(0).getItem()).getName());
        animals.getBinding().recyclerView.scrollBy(0, 100_000);
        ApplyThemeTest.waitFor(() -> animals.getCategoryAdapter().getItemCount() > firstPage.size());
        List<ThemeItem> twoPages = animals.getCategoryAdapter().getCurrentList();
        System.out.println("Grid rows: " + firstPage.size() + ", then " + twoPages.size());
        assertTrue(twoPages.containsAll(firstPage));

        ThemeCategoryFragment landscape = ApplyThemeTest.categoryPage(home, 5);
        List<ThemeItem> shown = landscape.getCategoryAdapter().getCurrentList();
        assertEquals(shown, dragPastEnd(landscape));
    }

    /** Drags the grid past its end, which loads its next page; its rows once that page is listed. */
    private static List<ThemeItem> dragPastEnd(ThemeCategoryFragment page) throws Exception {
        RecyclerView grid = page.getBinding().recyclerView;
        grid.scrollBy(0, 100_000);
        assertTrue("the end of the grid loads the next page", page.getHomeThemeV2ViewModel().getLoading().getValue());
        // The view model clears loading before it adds the page, so the wait is for its work to end.
        Job work = ViewModelKt.getViewModelScope(page.getHomeThemeV2ViewModel()).getCoroutineContext().get(Job.Key);
        ApplyThemeTest.waitFor(() -> SequencesKt.none(work.getChildren())
                && page.getCategoryAdapter().getItemCount() == page.getHomeThemeV2ViewModel().getFetchedItems().getValue().size());
        return page.getCategoryAdapter().getCurrentList();
    }
}
