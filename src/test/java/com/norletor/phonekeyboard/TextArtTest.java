/*
 * A Robolectric test that opens the app on its home screen, taps the sticker tab and takes its
 * page at index 1, a TalleTorFragment whose RecyclerView adapter is a ZipCoroutine. Once the
 * adapter has items, the categories it shows are compared, in order, with those in text_art.json
 * from the app's files directory, and the first row's title is checked.
 */
package com.norletor.phonekeyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;


import com.norletor.fonts.keyboard.stickers.theme.R;
import com.norletor.phonekeyboard.keyboard.imagetext.ImageTextCategories;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import talletor.TalleTorFragment;
import talletor.ZipCoroutine;

/** From the home screen's bottom navigation to the sticker tab's text-art page, which lists the categories of the text_art.json the splash fetched. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TextArtTest {
    @Test
    public void textArtTabShowsTheCataloguesCategories() throws Exception {
        AppStart app = AppStart.startOnHome();

        TalleTorFragment tab = (TalleTorFragment) app.page(app.tapHomeTab(R.id.navSticker), 1);
        RecyclerView list = tab.getBinding().recyclerView;
        ZipCoroutine categories = (ZipCoroutine) list.getAdapter();
        // The list fills asynchronously, so the test polls until the adapter holds at least one
        // item.
        ApplyThemeTest.waitFor(() -> categories.getItemCount() > 0);

        File json = new File(app.activity.getFilesDir(), "text_art.json");
        assertTrue("the splash saved text_art.json", json.isFile());
        // The file is a JSON array of objects, each with a category, read as UTF-8.
        JSONArray catalogue = new JSONArray(new String(Files.readAllBytes(json.toPath()), StandardCharsets.UTF_8));
        List<String> expected = new ArrayList<>();
        for (int i = 0; i < catalogue.length(); i++) {
            expected.add(catalogue.getJSONObject(i).getString("category"));
        }
        List<String> shown = categories.getCurrentList().stream()
                .map(ImageTextCategories::getCategory).collect(Collectors.toList());
        System.out.println("Text-art categories: " + shown);

        assertFalse(expected.isEmpty());
        // Same count and order: a catalogue of [A, B] must show exactly [A, B].
        assertEquals(expected, shown);
        JSONObject first = catalogue.getJSONObject(0);
        TextView firstTitle = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvCategoryTitle);
        // The first row's title is textTitle when present, otherwise the category;
        // findViewHolderForAdapterPosition needs row 0 to be laid out.
        assertEquals(first.optString("textTitle", first.getString("category")), firstTitle.getText().toString());
    }
}
