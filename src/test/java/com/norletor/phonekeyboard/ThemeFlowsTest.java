package com.norletor.phonekeyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ImageItemViewHolder;
import app.adapter.ThemeItemViewHolder;
import app.databinding.ChangeKeyboardBinding;
import app.giphy.model.PexelsModel;
import app.image.AppPreferences;
import app.search.SearchItem;
import app.search.SearchResultAdapter;

import com.norletor.fonts.keyboard.stickers.theme.R;
import com.norletor.phonekeyboard.data.remote.model.GiphyModel;
import com.norletor.phonekeyboard.presentation.changekeyboard.ChangeKeyboardFragment;
import com.norletor.phonekeyboard.presentation.giphytheme.GiphyThemeFragment;
import com.norletor.phonekeyboard.presentation.search.SearchFragment;
import com.norletor.phonekeyboard.presentation.themepreview.ThemePreviewFragment;
import com.norletor.phonekeyboard.service.keyboard.model.KeyboardModel;

import databinding.FragmentSearchBinding;
import databinding.FragmentThemeDetailBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.List;

import theme.ui.TabThemeFragment;

/**
 * A GIF theme found by search: Apply first sends a user whose keyboard is not set up to the enable
 * steps, which stay until the keyboard is both enabled and the default, then close; the theme is
 * then applied and the result screen shown; back on the GIF screen, Edit opens customization.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ThemeFlowsTest {
    private static final String SERVICE = "com.norletor.phonekeyboard.service.keyboard.impl.KeyboardIMEV2";

    @Test
    public void giphyThemeFromSearchIsAppliedAndEdited() throws Exception {
        AppPreferences.INSTANCE.setFirstTimeUsagePref(false);
        AppStart app = AppStart.start();
        // The device's own keyboard is the default one.
        Settings.Secure.putString(app.activity.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD,
                "com.android.inputmethod.latin/.LatinIME");
        app.proceed();
        assertTrue("the splash prefetch ends", app.awaitBackgroundWork(30_000));
        GiphyModel model = ((SearchItem.Giphy) openFromSearch(app, SearchItem.Giphy.class)).getModel();
        GiphyThemeFragment giphy = (GiphyThemeFragment) app.shownFragment();
        File gifFile = new File(app.activity.getFilesDir(), "giphy/" + model.getId() + ".gif");
        ApplyThemeTest.waitFor(gifFile::exists);
        // Its GIF rows, their pictures loaded, are card-size thumbnails: two rows of two are laid out.
        RecyclerView rows = giphy.binding.rvThemes;
        ApplyThemeTest.waitFor(() -> rows.findViewHolderForAdapterPosition(0) instanceof ImageItemViewHolder
                && ((ImageItemViewHolder) rows.findViewHolderForAdapterPosition(0)).binding.ivPreview.getDrawable() != null);
        ShadowLooper.idleMainLooper();
        assertTrue("two rows of two", rows.getChildCount() >= 4);
        System.out.println("Screenshot: " + app.screenshot("giphy-theme"));

        // Apply: the keyboard is not set up yet, so the enable steps are shown.
        giphy.binding.btnApply.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("policyFragment", app.screen());
        System.out.println("Screenshot: " + app.screenshot("policy-gate"));
        ChangeKeyboardBinding steps = ((ChangeKeyboardFragment) app.shownFragment()).getBinding();
        steps.btnEnableKeyboard.performClick();
        assertEquals(Settings.ACTION_INPUT_METHOD_SETTINGS, shadowOf(app.activity).getNextStartedActivity().getAction());
        // Back from the settings with the keyboard enabled but not yet the default: the steps stay.
        InputMethodManager imm = (InputMethodManager) app.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        shadowOf(imm).setEnabledInputMethodInfoList(List.of(new InputMethodInfo(app.activity.getPackageName(), SERVICE, "Keyboard", null)));
        app.controller.pause().resume();
        ShadowLooper.idleMainLooper();
        assertEquals("policyFragment", app.screen());
        // Picked in the input-method picker: the steps close and the theme is applied.
        steps.btnSetDefault.performClick();
        Settings.Secure.putString(app.activity.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD,
                app.activity.getPackageName() + "/" + SERVICE);
        app.controller.pause().resume();
        ShadowLooper.idleMainLooper();
        assertEquals("giphyThemeFragment", app.screen());
        // The interstitial shown before the theme is applied is closed.
        ApplyThemeTest.waitFor(() -> AppStart.shownAd() != null);
        AppStart.closeButton(AppStart.shownAd().getWindow().getDecorView()).performClick();
        ApplyThemeTest.waitFor(() -> "themeResulFragment".equals(app.screen()));
        KeyboardModel applied = AppPreferences.INSTANCE.getCurrentKeyboardModel().getValue();
        assertEquals(gifFile.getAbsolutePath(), applied.getKeyboardBackground().getGifImage());

        // Back on the GIF screen, Edit opens customization.
        app.activity.getOnBackPressedDispatcher().onBackPressed();
        ShadowLooper.idleMainLooper();
        assertEquals("giphyThemeFragment", app.screen());
        ((GiphyThemeFragment) app.shownFragment()).binding.btnEdit.performClick();
        // The main thread runs task by task until the navigation goes there; the customization
        // screen itself is not built here.
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        long end = System.currentTimeMillis() + 30_000;
        while (!"customizationFragment".equals(app.screen())) {
            assertTrue("in time", System.currentTimeMillis() < end);
            if (main.isIdle()) Thread.sleep(20); else main.runOneTask();
        }
        // The keyboard opened next draws the GIF.
        ApplyThemeTest.assertKeyboardDraws(applied.getName(), BitmapFactory.decodeFile(gifFile.getPath()).getPixel(0, 0));
    }

    /**
     * A photo theme found by search: its Pexels credit opens the photo's page; each photo row below,
     * shown with its photo, opens its preview, whose Apply applies it and ends on the result screen;
     * the screen opened again lists its rows.
     */
    @Test
    public void photoRowOfAPhotoThemeIsAppliedFromItsPreview() throws Exception {
        AppPreferences.INSTANCE.setFirstTimeUsagePref(false);
        AppStart app = AppStart.start();
        ApplyThemeTest.enableKeyboard(app);
        app.proceed();
        assertTrue("the splash prefetch ends", app.awaitBackgroundWork(30_000));
        PexelsModel photo = ((SearchItem.Pexels) openFromSearch(app, SearchItem.Pexels.class)).getModel();
        FragmentThemeDetailBinding screen = ((GiphyThemeFragment) app.shownFragment()).binding;
        screen.tvPoweredByPexels.performClick();
        assertEquals(photo.getUrl(), shadowOf(app.activity).getNextStartedActivity().getDataString());

        // Two rows of its list, applied one after the other, are each a theme of their own.
        for (int position = 0; position < 2; position++) {
            RecyclerView rows = ((GiphyThemeFragment) app.shownFragment()).binding.rvThemes;
            int at = position;
            ApplyThemeTest.waitFor(() -> rows.findViewHolderForAdapterPosition(at) instanceof ThemeItemViewHolder
                    && ((ThemeItemViewHolder) rows.findViewHolderForAdapterPosition(at)).binding.ivPreview.getDrawable() != null);
            if (position == 0) System.out.println("Screenshot: " + app.screenshot("photo-theme"));
            AppStart.press(rows.findViewHolderForAdapterPosition(at).itemView);
            ShadowLooper.idleMainLooper();
            ThemePreviewFragment preview = (ThemePreviewFragment) app.shownFragment();
            KeyboardModel row = (KeyboardModel) preview.getModel();
            ApplyThemeTest.waitFor(() -> preview.getBinding().applyButton.isEnabled());
            AppStart.press(preview.getBinding().applyButton);
            ApplyThemeTest.waitFor(() -> "themeResulFragment".equals(app.screen()));
            File thumbnail = new File(app.activity.getFilesDir(), row.getName() + "/thumbnail.png");
            // Its More row shares the theme's preview, its thumbnail.
            shadowOf(app.activity).clearNextStartedActivities();
            AppStart.press(app.shownFragment().requireView().findViewById(R.id.llMore));
            ApplyThemeTest.waitFor(() -> shadowOf(app.activity).peekNextStartedActivity() != null);
            Intent share = shadowOf(app.activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals("image/*", share.getType());
            int color = BitmapFactory.decodeFile(thumbnail.getPath()).getPixel(0, 0);
            File shared = new File(app.activity.getFilesDir(), ((Uri) share.getParcelableExtra(Intent.EXTRA_STREAM)).getLastPathSegment());
            assertEquals("its own picture shared", color, BitmapFactory.decodeFile(shared.getPath()).getPixel(0, 0));
            assertTrue("stored", app.activityViewModel().getRepository().getCustomKeyboards().stream().anyMatch(m -> m.getName().equals(row.getName())));
            ApplyThemeTest.assertKeyboardDraws(row.getName(), color);
            for (int back = 0; back < 3 && !"giphyThemeFragment".equals(app.screen()); back++) {
                app.activity.getOnBackPressedDispatcher().onBackPressed();
                AppStart.closeAd();
            }
        }

        // Opened again, the screen lists its rows from the first page.
        app.activity.getOnBackPressedDispatcher().onBackPressed();
        AppStart.closeAd();
        assertEquals("searchFragment", app.screen());
        FragmentSearchBinding search = ((SearchFragment) app.shownFragment()).getBinding();
        RecyclerView results = search.rvSearch;
        int found = ((SearchResultAdapter) results.getAdapter()).getCurrentList().indexOf(new SearchItem.Pexels(photo));
        results.scrollToPosition(found);
        ShadowLooper.idleMainLooper();
        AppStart.press(results.findViewHolderForAdapterPosition(found).itemView);
        ApplyThemeTest.waitFor(() -> "giphyThemeFragment".equals(app.screen()));
        RecyclerView again = ((GiphyThemeFragment) app.shownFragment()).binding.rvThemes;
        ApplyThemeTest.waitFor(() -> again.getAdapter().getItemCount() > 0);
    }

    /** Searches from the theme tab and presses the first result of the type given; returns it once its screen shows. */
    private static SearchItem openFromSearch(AppStart app, Class<? extends SearchItem> type) throws Exception {
        ((TabThemeFragment) app.tapHomeTab(R.id.navTheme)).getBinding().searchButton.performClick();
        ShadowLooper.idleMainLooper();
        FragmentSearchBinding search = ((SearchFragment) app.shownFragment()).getBinding();
        search.etSearch.setText("forest");
        search.ivSearch.performClick();
        RecyclerView results = search.rvSearch;
        int[] found = {-1};
        ApplyThemeTest.waitFor(() -> {
            List<SearchItem> items = ((SearchResultAdapter) results.getAdapter()).getCurrentList();
            for (int i = 0; i < items.size() && found[0] < 0; i++) {
                if (type.isInstance(items.get(i))) found[0] = i;
            }
            return found[0] >= 0;
        });
        SearchItem item = ((SearchResultAdapter) results.getAdapter()).getCurrentList().get(found[0]);
        results.scrollToPosition(found[0]);
        ShadowLooper.idleMainLooper();
        results.findViewHolderForAdapterPosition(found[0]).itemView.performClick();
        ApplyThemeTest.waitFor(() -> "giphyThemeFragment".equals(app.screen()));
        return item;
    }
}
