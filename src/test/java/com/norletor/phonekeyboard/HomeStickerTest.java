/*
 * Checks that the sticker tab lists exactly the packs of the stickers.json file the splash wrote
 * to filesDir, in the file's order. The test starts on home, opens page 0 of the sticker tab and
 * waits for the adapter to fill. It then reads the JSON array's "name" fields as the expected
 * list. The first row must show the pack's displayed name.
 */
package com.norletor.phonekeyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;


import com.norletor.fonts.keyboard.stickers.theme.R;
import com.norletor.phonekeyboard.service.keyboard.model.StickerModel;

import org.json.JSONArray;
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

import sticker.HomeStickerAdapter;
import sticker.HomeStickerFragment;

/** From the home screen's bottom navigation to the sticker tab, which lists the packs of the stickers.json the splash fetched. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeStickerTest {
    @Test
    public void stickerTabShowsTheCataloguesPacks() throws Exception {
        AppStart app = AppStart.startOnHome();

        // Page 0 of the sticker tab's pager is the HomeStickerFragment.
        HomeStickerFragment tab = (HomeStickerFragment) app.page(app.tapHomeTab(R.id.navSticker), 0);
        RecyclerView list = tab.getBinding().recyclerView;
        HomeStickerAdapter packs = (HomeStickerAdapter) list.getAdapter();
        // The adapter fills asynchronously, so the comparison waits until it has at least one
        // item.
        ApplyThemeTest.waitFor(() -> packs.getItemCount() > 0);

        // The file must already be in filesDir, written by the splash and not by the tab.
        File json = new File(app.activity.getFilesDir(), "stickers.json");
        assertTrue("the splash saved stickers.json", json.isFile());
        // The array is read as UTF-8; each element's "name" field, in array order, becomes the
        // expected pack name.
        JSONArray catalogue = new JSONArray(new String(Files.readAllBytes(json.toPath()), StandardCharsets.UTF_8));
        List<String> expected = new ArrayList<>();
        for (int i = 0; i < catalogue.length(); i++) {
            expected.add(catalogue.getJSONObject(i).getString("name"));
        }
        List<String> shown = packs.getCurrentList().stream().map(StickerModel::getName).collect(Collectors.toList());
        System.out.println("Sticker packs: " + shown);

        // A non-empty catalogue keeps the equality below from passing on two empty lists.
        assertFalse(expected.isEmpty());
        // List equality checks count, names and order together.
        assertEquals(expected, shown);
        TextView firstName = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvStickerPackName);
        // The row shows getDisplayedName, which is compared here instead of getName.
        assertEquals(packs.getCurrentList().get(0).getDisplayedName(), firstName.getText().toString());
    }
}
