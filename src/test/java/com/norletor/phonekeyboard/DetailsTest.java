/*
 * Robolectric tests that drive the sticker and text-art detail screens by starting the app and
 * tapping views. They check the shown screen, files under filesDir, database rows, started intents
 * and dialogs. startHome sets the first-use preference and the input-method settings before the
 * start proceeds. tab opens a home tab's page and waits for its first row. until pumps the main
 * looper until a condition holds or 30 s pass. openTextArtDetail stops one started app and starts
 * a second one from a deep link. The screenshot overloads draw a dialog's window into a PNG.
 */
package com.norletor.phonekeyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;

import androidx.core.os.BundleKt;
import androidx.fragment.app.DialogFragment;
import androidx.navigation.NavDeepLinkBuilder;
import androidx.recyclerview.widget.RecyclerView;

import app.image.AppPreferences;

import com.norletor.fonts.keyboard.stickers.theme.R;
import com.norletor.fonts.keyboard.stickers.theme.databinding.FragmentTalleTorDetailBinding;
import com.norletor.phonekeyboard.presentation.rating.HakiRatingBar;
import com.norletor.phonekeyboard.presentation.sticker.StickerDetailFragment;
import com.norletor.phonekeyboard.presentation.textartdetail.TalleTorDetailFragment;
import com.norletor.phonekeyboard.service.keyboard.model.StickerModel;

import databinding.NavFragmentOneTapDetailStickerBinding;

import ads.inline.actions.RatingDialog;

import app.logging.RecommendedBottomSheet;
import app.logging.ThemeAdapter;
import com.norletor.phonekeyboard.service.keyboard.model.KeyboardModel;

import ia.SingletonCImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;
import java.util.function.BooleanSupplier;

import kotlin.Pair;

/** The sticker and text-art details and the screens they lead to, reached through the app's start and taps. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DetailsTest {
    @Test
    public void stickerPackDownloadedSharedAndDeleted() throws Exception {
        AppStart app = startHome(true);
        RecyclerView packs = tab(app, R.id.navSticker, 0);
        // Opens the first pack in the sticker tab's first page.
        packs.findViewHolderForAdapterPosition(0).itemView.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("stickerDetailFragment", app.screen());
        StickerDetailFragment detail = (StickerDetailFragment) app.shownFragment();
        NavFragmentOneTapDetailStickerBinding view = detail.getBinder();
        StickerModel pack = detail.getViewModel().getSticker();
        assertEquals(pack.getDisplayedName(), view.tvName.getText().toString());
        // Before the download, the download/apply row is shown and the share/delete row is hidden.
        // The two rows swap after the download and swap back after the delete.
        assertEquals(View.VISIBLE, view.llDownloadApplyButton.getVisibility());
        assertEquals(View.GONE, view.llShareDelete.getVisibility());

        view.tvSelectToKeyboard.performClick();
        assertTrue("the download ends", until(() -> view.llShareDelete.getVisibility() == View.VISIBLE));
        assertEquals(View.GONE, view.llDownloadApplyButton.getVisibility());
        File dir = new File(app.activity.getFilesDir(), "stickers/" + pack.getName());
        // The download writes one file per sticker into filesDir/stickers/<pack name>.
        assertEquals(pack.getSticker().size(), dir.list().length);
        SingletonCImpl component = (SingletonCImpl) MainApplication.get().generatedComponent();
        assertTrue("the pack's row is stored", component.dataGraph.keyboardRepository().getLocalDataSource().getDao()
                .getAllSticker().stream().anyMatch(row -> row.getName().equals(pack.getName())));
        System.out.println("Screenshot: " + app.screenshot("sticker-detail"));

        // Clears earlier starts, so the next peek can only see what the share tap starts.
        shadowOf(app.activity).clearNextStartedActivities();
        view.llShare.performClick();
        assertTrue("the share starts", until(() -> shadowOf(app.activity).peekNextStartedActivity() != null));
        Intent chooser = shadowOf(app.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps a SEND_MULTIPLE intent whose stream list holds one entry per sticker
        // in the pack.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, share.getAction());
        assertEquals(pack.getSticker().size(), share.getParcelableArrayListExtra(Intent.EXTRA_STREAM).size());

        view.llDelete.performClick();
        assertTrue("the delete ends", until(() -> view.llDownloadApplyButton.getVisibility() == View.VISIBLE));
        assertEquals(View.GONE, view.llShareDelete.getVisibility());
        // The delete removes the pack's folder as well as restoring the buttons.
        assertFalse(dir.exists());

        // The premium frame navigates to the in-app purchase screen.
        view.framePremium.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("iapFragment", app.screen());
        System.out.println("Screenshot: " + app.screenshot("iap"));
    }

    @Test
    public void ratingThreeStarsGoesToFeedback() throws Exception {
        // The keyboard is not set up, so the stock keyboard is the selected one.
        AppStart app = startHome(false);
        tab(app, R.id.navSticker, 0).findViewHolderForAdapterPosition(0).itemView.performClick();
        ShadowLooper.idleMainLooper();
        StickerDetailFragment detail = (StickerDetailFragment) app.shownFragment();

        // Without the keyboard set up, taking a pack asks for a rating first.
        detail.getBinder().tvSelectToKeyboard.performClick();
        ShadowLooper.idleMainLooper();
        Dialog rating = ShadowDialog.getLatestDialog();
        assertTrue(rating instanceof RatingDialog && rating.isShowing());
        HakiRatingBar stars = rating.findViewById(R.id.ratingBar);
        System.out.println("Screenshot: " + screenshot(rating, "rating"));
        // Taps the star at index 3 and then submit. With that rating, the dialog closes and the
        // feedback screen opens.
        AppStart.press(stars.stars.get(3));
        AppStart.press(rating.findViewById(R.id.btnSubmit));
        ShadowLooper.idleMainLooper();
        assertFalse(rating.isShowing());
        assertEquals("feedbackFragment", app.screen());
    }

    @Test
    public void textArtTriedFromTheDetailOpenedFromOutside() throws Exception {
        AppStart deep = openTextArtDetail();
        TalleTorDetailFragment detail = (TalleTorDetailFragment) deep.shownFragment();
        FragmentTalleTorDetailBinding view = detail.getBinding();
        // The detail must be showing text art, not kaomoji.
        assertFalse(detail.isKaomoji());
        assertTrue(until(() -> view.rvTexts.findViewHolderForAdapterPosition(0) != null));

        view.rvTexts.findViewHolderForAdapterPosition(0).itemView.performClick();
        ShadowLooper.idleMainLooper();
        AppStart.closeAd();
        // Tapping a text row shows a dialog fragment tagged PackDownloadDialog in the detail's
        // child fragment manager. Its primary button reads try_it_now.
        DialogFragment sheet = (DialogFragment) detail.getChildFragmentManager().findFragmentByTag("PackDownloadDialog");
        TextView tryIt = sheet.requireDialog().findViewById(R.id.primaryButton);
        assertEquals(deep.activity.getString(R.string.try_it_now), tryIt.getText().toString());
        System.out.println("Screenshot: " + screenshot(sheet, "pack-download"));
        tryIt.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("themeResulFragment", deep.screen());
        // Trying the pack opens the result screen with IS_THEME set to "TEXT_ART".
        assertEquals("TEXT_ART", deep.shownFragment().requireArguments().getString("IS_THEME"));
    }

    /** After the keyboard's start, the sheet recommends the catalogue's themes the user has not; a theme card puts its theme in use. */
    @Test
    public void backFromADetailOpenedFromOutsideRecommendsThenExits() throws Exception {
        // Starts the keyboard, then waits until the repository reports installed keyboards, since
        // the recommendation sheet depends on them.
        KeyboardStart.start();
        assertTrue(until(() -> !((SingletonCImpl) MainApplication.get().generatedComponent()).dataGraph.keyboardRepository().getInstalledKeyboards().isEmpty()));
        AppStart deep = openTextArtDetail();
        TalleTorDetailFragment detail = (TalleTorDetailFragment) deep.shownFragment();

        // The first back press shows the recommendation sheet and a toast asking for a second
        // press.
        deep.activity.getOnBackPressedDispatcher().onBackPressed();
        ShadowLooper.idleMainLooper();
        RecommendedBottomSheet sheet = (RecommendedBottomSheet) detail.getChildFragmentManager().findFragmentByTag("bottomSheet");
        assertTrue(sheet.requireDialog().isShowing());
        assertEquals(deep.activity.getString(R.string.press_back_again_to_exit), ShadowToast.getTextOfLatestToast());
        RecyclerView themes = sheet.requireView().findViewById(R.id.rvTheme);
        assertTrue("the sheet lists themes", until(() -> themes.getChildCount() > 0));
        List<KeyboardModel> shown = ((ThemeAdapter) themes.getAdapter()).getCurrentList();
        // Theme_Sixteen must be left out of the recommended list.
        assertTrue(shown.stream().noneMatch(theme -> theme.getName().equals("Theme_Sixteen")));
        System.out.println("Screenshot: " + screenshot(sheet, "recommended"));
        themes.getChildAt(0).performClick();
        // Waits until the app's current keyboard model has the name of the first card's theme.
        assertTrue("the theme is put in use", until(() -> shown.get(0).getName().equals(AppPreferences.INSTANCE.getCurrentKeyboardModel().getValue().getName())));
        ShadowLooper.idleMainLooper();
        // Picking a theme dismisses both the sheet and the activity's dialog.
        assertFalse(sheet.isAdded());
        assertFalse(deep.activity.getDialog().isAdded());

        // The second back press leads to the exit screen. The activity only starts finishing after
        // the main looper has advanced 2 s.
        deep.activity.getOnBackPressedDispatcher().onBackPressed();
        ShadowLooper.idleMainLooper();
        AppStart.closeAd();
        assertEquals("exitAppFragment", deep.screen());
        System.out.println("Screenshot: " + deep.screenshot("exit"));
        assertFalse(deep.activity.isFinishing());
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        assertTrue("the app closes after the exit screen", deep.activity.isFinishing());
    }

    /**
     * A returning user (the catalogues fetched at an earlier start, the keyboard set up) opens the
     * app from outside with the keyboard's deep link to home (KeyboardIMEV2.navigateToHome), then
     * the first text-art pack's detail from the sticker tab's text-art page.
     */
    private static AppStart openTextArtDetail() throws InterruptedException {
        // The first start fetches the catalogues and sets the keyboard up. It is then torn down,
        // so the deep-linked start runs as a returning user.
        AppStart first = startHome(true);
        first.controller.pause().stop().destroy();
        // The task stack builder yields the intents for the destination's back stack. The last one
        // opens home with position_go_to 2.
        Intent[] stack = new NavDeepLinkBuilder(first.activity).setGraph(R.navigation.navigation_graph)
                .setDestination(R.id.homeFragment)
                .setArguments(BundleKt.bundleOf(new Pair<>("position_go_to", 2)))
                .createTaskStackBuilder().getIntents();
        AppStart deep = AppStart.start(stack[stack.length - 1]);
        deep.handOver();
        // Opens the first pack on page 1 of the sticker tab, the text-art page.
        tab(deep, R.id.navSticker, 1).findViewHolderForAdapterPosition(0).itemView.performClick();
        AppStart.closeAd();
        assertEquals("talleTorDetailFragment", deep.screen());
        return deep;
    }

    /** Draws a dialog's window into target/screenshots/NAME.png. */
    private static File screenshot(DialogFragment dialog, String name) throws java.io.IOException {
        return screenshot(dialog.requireDialog(), name);
    }

    /**
     * Draws the decor view at its laid-out size. createBitmap rejects a zero width or height, so
     * the window must already be laid out.
     */
    private static File screenshot(Dialog dialog, String name) throws java.io.IOException {
        View root = dialog.getWindow().getDecorView();
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(root.getWidth(), root.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
        root.draw(new android.graphics.Canvas(bitmap));
        File out = new File("target/screenshots", name + ".png");
        // Creates target/screenshots under the working directory if it is absent.
        out.getParentFile().mkdirs();
        try (java.io.FileOutputStream stream = new java.io.FileOutputStream(out)) {
            bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, stream);
        }
        return out;
    }

    /** Starts the app as a returning user on the home screen, with the app's keyboard enabled and selected when asked. */
    private static AppStart startHome(boolean keyboardSetUp) throws InterruptedException {
        // Marking first-time usage off before the start sends the app down the returning-user
        // path.
        AppPreferences.INSTANCE.setFirstTimeUsagePref(false);
        AppStart app = AppStart.start();
        String service = "com.norletor.phonekeyboard.service.keyboard.impl.KeyboardIMEV2";
        if (keyboardSetUp) {
            InputMethodManager imm = (InputMethodManager) app.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            // Enables only this app's keyboard service in the shadow input method manager.
            shadowOf(imm).setEnabledInputMethodInfoList(List.of(new InputMethodInfo(app.activity.getPackageName(), service, "Keyboard", null)));
        }
        // A device always has a keyboard selected: this app's once set up, else the stock one.
        Settings.Secure.putString(app.activity.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD,
                keyboardSetUp ? app.activity.getPackageName() + "/" + service : "com.android.inputmethod.latin/.LatinIME");
        app.proceed();
        assertTrue("the splash prefetch ends", app.awaitBackgroundWork(30_000));
        // Fails unless the start ends on the home screen.
        assertEquals("homeFragment", app.screen());
        return app;
    }

    /** Opens the home tab [item]'s page as HomeStickerTest does and waits until its list shows a first row. */
    private static RecyclerView tab(AppStart app, int item, int page) throws InterruptedException {
        // Taps the home tab item, takes the fragment for the given page index, and finds its
        // recyclerView.
        RecyclerView list = app.page(app.tapHomeTab(item), page).requireView().findViewById(R.id.recyclerView);
        assertTrue("the tab lists its rows", until(() -> list.findViewHolderForAdapterPosition(0) != null));
        return list;
    }

    /** Runs the main thread until [done] holds, at most 30 s. */
    private static boolean until(BooleanSupplier done) throws InterruptedException {
        // The condition is checked before each pump, so this returns true at once if it already
        // holds. It returns false once the 30 s deadline has passed. Each round runs the main
        // looper's queued work and sleeps 20 ms so background threads can progress.
        long end = System.currentTimeMillis() + 30_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                return false;
            }
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        return true;
    }
}
