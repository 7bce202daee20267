package com.norletor.phonekeyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.search.SearchItem;
import app.search.SearchResultAdapter;

import com.norletor.phonekeyboard.presentation.search.SearchFragment;
import com.norletor.fonts.keyboard.stickers.theme.R;
import theme.ui.TabThemeFragment;

import databinding.FragmentSearchBinding;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/** The search screen: a query typed in its field and sent with its search button lists the content server's photos and GIFs for it; one with no match says so until cleared. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SearchTest {
    private static final String QUERY = "forest";

    @Test
    public void searchShowsTheServersMatches() throws Exception {
        AppStart app = AppStart.startOnHome();

        // The theme tab's search button opens the search screen.
        AppStart.press(((TabThemeFragment) app.tapHomeTab(R.id.navTheme)).getBinding().searchButton);
        ShadowLooper.idleMainLooper();
        assertEquals("searchFragment", app.screen());
        SearchFragment search = (SearchFragment) app.shownFragment();
        FragmentSearchBinding binding = search.getBinding();
        binding.etSearch.setText(QUERY);
        ShadowLooper.idleMainLooper();
        AppStart.press(binding.ivSearch);

        RecyclerView list = binding.rvSearch;
        SearchResultAdapter results = (SearchResultAdapter) list.getAdapter();
        ApplyThemeTest.waitFor(() -> results.getItemCount() > 0 && !search.getViewModel().getState().getValue());

        List<String> expectedPhotos = matches(app, "api.pexels.com/photos.json", "alt");
        List<String> expectedGifs = matches(app, "api.giphy.com/gifs.json", "title");
        List<String> shownPhotos = new ArrayList<>();
        List<String> shownGifs = new ArrayList<>();
        for (SearchItem item : results.getCurrentList()) {
            if (item instanceof SearchItem.Pexels) {
                shownPhotos.add(String.valueOf(((SearchItem.Pexels) item).getModel().getId()));
            } else if (item instanceof SearchItem.Giphy) {
                shownGifs.add(((SearchItem.Giphy) item).getModel().getId());
            }
        }
        System.out.println("Search '" + QUERY + "': photos " + shownPhotos + ", GIFs " + shownGifs);

        assertFalse(expectedPhotos.isEmpty());
        assertFalse(expectedGifs.isEmpty());
        assertEquals(expectedPhotos, shownPhotos);
        assertEquals(expectedGifs, shownGifs);
        assertEquals(QUERY, search.getViewModel().getQuery().getValue());
        app.screenshot("search");
        ApplyThemeTest.waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
        assertTrue("its first result is on screen", onScreen(list.findViewHolderForAdapterPosition(0).itemView));

        // A query nothing matches shows the no-results block; Clear takes it away.
        binding.etSearch.setText("zzqx");
        AppStart.press(binding.ivSearch);
        ApplyThemeTest.waitFor(() -> binding.llNoResults.isShown() && results.getItemCount() == 0);
        assertTrue("no results shown", binding.llNoResults.isShown());
        assertTrue("the message is on screen", onScreen(binding.llNoResults));
        assertEquals(0, results.getItemCount());
        app.screenshot("search-no-results");
        AppStart.press(binding.ivClear);
        ShadowLooper.idleMainLooper();
        assertFalse("no results gone after Clear", binding.llNoResults.isShown());
    }

    /** A suggestion, then a colour chip pressed while its results show (from the remote values), each searches for its words and lists the results. */
    @Test
    public void aChipAndASuggestionSearch() throws Exception {
        AppStart app = AppStart.startOnHome();
        ((TabThemeFragment) app.tapHomeTab(R.id.navTheme)).getBinding().searchButton.performClick();
        ShadowLooper.idleMainLooper();
        SearchFragment search = (SearchFragment) app.shownFragment();
        View root = search.requireView();
        RecyclerView chips = root.findViewById(R.id.rvColorSearch);
        RecyclerView suggestions = root.findViewById(R.id.rvSuggestion);
        ApplyThemeTest.waitFor(() -> chips.getChildCount() > 1 && suggestions.getChildCount() > 0
                && search.getBinding().rvHotTheme.getChildCount() > 0);
        System.out.println("Screenshot: " + app.screenshot("search"));

        // The served suggestion Neon Night (its words: Neon) and chip Blue: the query, then the themes mapped to it, the photos and the GIFs with it.
        Map<String, List<String>> served = Map.of("Blue", List.of("Blue", "blue_neon", "1002"),
                "Neon Night", List.of("Neon", "blue_neon", "rainbow_circle", "1004", "gif_neon_lights"));
        for (View row : List.of(suggestions.getChildAt(0), chips.getChildAt(3))) {
            String label = ((TextView) ((ViewGroup) row).getChildAt(1)).getText().toString();
            // The chips stay above the suggestion's results, so Blue is pressed while Neon's results show.
            AppStart.press(row);
            ApplyThemeTest.waitFor(() -> served.get(label).equals(shown(search)));
            System.out.println("Search by '" + label + "': " + shown(search));
        }
        System.out.println("Screenshot: " + app.screenshot("search-chip"));
    }

    /** The query, then the results' names or ids. */
    private static List<String> shown(SearchFragment search) {
        List<String> shown = new ArrayList<>(List.of(search.getViewModel().getQuery().getValue()));
        for (SearchItem item : search.getViewModel().getResults().getValue()) {
            shown.add(item instanceof SearchItem.Keyboard ? ((SearchItem.Keyboard) item).getModel().getName()
                    : item instanceof SearchItem.Pexels ? String.valueOf(((SearchItem.Pexels) item).getModel().getId())
                    : ((SearchItem.Giphy) item).getModel().getId());
        }
        return shown;
    }

    /** Whether all of the view lies within the screen's bounds (its window's and its scrolling parents'). */
    private static boolean onScreen(View view) {
        Rect shown = new Rect();
        return view.isShown() && view.getGlobalVisibleRect(shown) && shown.width() == view.getWidth() && shown.height() == view.getHeight();
    }

    /** Ids of the data set's entries with the query among their tags or title words, in the data set's order. */
    private static List<String> matches(AppStart app, String dataFile, String titleField) throws Exception {
        File file = new File("stubs/data/" + dataFile);
        JSONArray entries = new JSONArray(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < entries.length(); i++) {
            JSONObject entry = entries.getJSONObject(i);
            List<String> words = new ArrayList<>(Arrays.asList(entry.optString(titleField).toLowerCase(Locale.ROOT).split("[ ,]+")));
            JSONArray tags = entry.getJSONArray("tags");
            for (int t = 0; t < tags.length(); t++) {
                words.add(tags.getString(t).toLowerCase(Locale.ROOT));
            }
            if (words.contains(QUERY)) {
                ids.add(entry.get("id").toString());
            }
        }
        return ids;
    }
}
